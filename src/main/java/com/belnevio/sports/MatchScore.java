/*
 * Holds a goal popup's score data in public fields, which callers set directly or through the
 * five-argument constructor; the getters and setTotalScore reach the same fields.
 */
package com.belnevio.sports;

/** A match's score for the goal popups: per side, the total, and whether the host scored. */
public class MatchScore {
    public int matchId;
    public int hostScore;
    public int guestScore;
    /**
     * Stored as given; nothing here computes it from hostScore and guestScore.
     */
    public int totalScore;
    public boolean isHost;
    public String hostTeamName;
    public String hostTeamNameEn;
    public String hostTeamNameZht;
    public String guestTeamName;
    public String guestTeamNameEn;
    public String guestTeamNameZht;
    public long matchTime;
    public String timeExtra;

    public MatchScore() {
    }

    /**
     * The guest score comes before the host score here, and both are plain ints, so swapping them
     * at a call site swaps the sides with no error.
     */
    public MatchScore(int guestScore, int hostScore, int matchId, boolean isHost, int totalScore) {
        this.guestScore = guestScore;
        this.hostScore = hostScore;
        this.matchId = matchId;
        this.isHost = isHost;
        this.totalScore = totalScore;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getHostScore() {
        return hostScore;
    }

    public int getGuestScore() {
        return guestScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public boolean isHost() {
        return isHost;
    }
}
