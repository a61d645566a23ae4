package com.belnevio.sports;

/**
 * A match event for a popup (22 red card, 23 corner): the side it happened to (1 host), the
 * counts per side and their total, the teams' names (simplified, English, traditional).
 */
public class MatchEvent {
    public int matchId;
    public int eventType;
    public int teamSide;
    public int hostCount;
    public int guestCount;
    public int totalCount;
    public String hostTeamName;
    public String hostTeamNameEn;
    public String hostTeamNameZht;
    public String guestTeamName;
    public String guestTeamNameEn;
    public String guestTeamNameZht;
    public long matchTime;
    public String timeExtra;

    public int getMatchId() {
        return matchId;
    }

    public int getHostCount() {
        return hostCount;
    }

    public int getGuestCount() {
        return guestCount;
    }
}
