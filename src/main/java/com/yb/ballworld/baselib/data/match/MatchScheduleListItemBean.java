package com.yb.ballworld.baselib.data.match;

import com.belnevio.sports.ListItem;
import com.belnevio.sports.MatchCacheItem;
import com.yb.ballworld.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;

/**
 * One match of the score list: teams, scores, status (1 not started, 2 going, 3 finished), the
 * status code (see ConstantStatusCode), the kick-off time (ms) and what the list merged in: the
 * period scores, the corner/card stats (penalty) and the odds.
 */
public class MatchScheduleListItemBean implements ListItem, MatchCacheItem {
    public int matchId;
    public int sportType;
    public int leagueId;
    public String leagueName;
    public String hostTeamName;
    public String guestTeamName;
    public String enHostTeamName;
    public String enGuestTeamName;
    public String tcHostTeamName;
    public String tcGuestTeamName;
    public int hostTeamScore;
    public int guestTeamScore;
    public int hostHalfScore;
    public int guestHalfScore;
    public int status;
    public int statusCode;
    public String statusLable;
    public long matchTime;
    public long timePlayed;
    public long updateTimestamp;
    public boolean isScorePush;
    public int focus;
    public MatchScheduleTodayPeriodBean period;
    public MatchScheduleTodayStatsResponseItemBean penalty;
    public MatchOddsBean odds;

    public int getMatchId() {
        return matchId;
    }

    public int getStatus() {
        return status;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getTcHostTeamName() {
        return tcHostTeamName;
    }

    public String getTcGuestTeamName() {
        return tcGuestTeamName;
    }

    /** Tennis game points; this list carries none. */
    public String getHostGameScore() {
        return null;
    }

    public String getGuestGameScore() {
        return null;
    }

    /** Tennis/baseball sets; this list carries none. */
    public int getHostCurrentDisk() {
        return 0;
    }

    public int getGuestCurrentDisk() {
        return 0;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }
}
