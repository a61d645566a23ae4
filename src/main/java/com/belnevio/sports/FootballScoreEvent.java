package com.belnevio.sports;

/**
 * Pushed football figures ("soccerScoreStatic"): half-time score, corners, yellow and red cards
 * (with the time of the last red), overtime and penalty scores; each per side, absent if unchanged.
 */
public class FootballScoreEvent {
    public String eventId;
    public int matchId;
    public String hostTeamName;
    public String guestTeamName;
    public String updateTime;
    public Score halfScore;
    public Score cornerScore;
    public Score yellowScore;
    public Score redScore;
    public Score overtimeScore;
    public Score penaltyScore;

    public static class Score {
        public int host;
        public int guest;
        public long redTime;

        public int getHost() { return host; }
        public int getGuest() { return guest; }
        public long getRedTime() { return redTime; }
    }

    public int getMatchId() { return matchId; }
    public Score getHalfScore() { return halfScore; }
    public Score getCornerScore() { return cornerScore; }
    public Score getYellowScore() { return yellowScore; }
    public Score getRedScore() { return redScore; }
    public Score getOvertimeScore() { return overtimeScore; }
    public Score getPenaltyScore() { return penaltyScore; }
}
