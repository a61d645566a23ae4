/*
 * Holds one past match with its odds, filled from outside and read only through getters. Every
 * value, scores and odds included, is kept as a String. Callers must therefore handle empty or
 * non-numeric text themselves; MatchIndexUtil.getOZ, for example, shows "-" for empty odds and
 * passes non-numbers through unchanged.
 */
package com.yb.ballworld.score.data;

/** A past match with the odds a company gave for it: European (1, X, 2) or handicap and result. */
public class IndexHistoryItem {

    private String matchTime;
    private String leagueName;
    private String hostTeamName;
    private String guestTeamName;
    /**
     * The scores are text, not numbers, so an empty or missing score stays as it was received.
     */
    private String hostTeamScore;
    private String guestTeamScore;
    private String ovalueForType1;
    private String ovalueForTypeX;
    private String ovalueForType2;
    /**
     * The handicap line is kept as received, with no quarter-form conversion of the kind
     * MatchIndex.getOvalueSlash does.
     */
    private String ovalue;
    /**
     * The match result is kept as the reply's text, with no mapping done here.
     */
    private String result;

    public String getMatchTime() {
        return matchTime;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getOvalueForType1() {
        return ovalueForType1;
    }

    public String getOvalueForTypeX() {
        return ovalueForTypeX;
    }

    public String getOvalueForType2() {
        return ovalueForType2;
    }

    public String getOvalue() {
        return ovalue;
    }

    public String getResult() {
        return result;
    }
}
