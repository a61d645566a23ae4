package com.yb.ballworld.score.data;

/**
 * A match as the match-detail request answers it: league, teams with logos, score, sport
 * (1 football, 2 basketball), status (1 not started, 2 live, other finished) and start time (ms).
 */
public class MatchItemBean {

    public int matchId;
    public int sportId;
    public String leagueName;
    public String hostTeamFullName;
    public String guestTeamFullName;
    public String hostTeamLogo;
    public String guestTeamLogo;
    public int hostTeamScore;
    public int guestTeamScore;
    public int matchStatus;
    public long matchTime;

    public int getMatchId() {
        return matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getHostTeamFullName() {
        return hostTeamFullName;
    }

    public String getGuestTeamFullName() {
        return guestTeamFullName;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }
}
