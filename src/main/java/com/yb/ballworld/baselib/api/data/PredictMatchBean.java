/*
 * Holds a match's AI prediction as read-only values with getters only: the predicted score and
 * corners are ints, while the handicap and the analysis are text.
 */
package com.yb.ballworld.baselib.api.data;

/** A match's AI prediction: score, handicap, corners and the analysis. */
public class PredictMatchBean {

    private int homeTeamScore;
    private int awayTeamScore;
    /**
     * The handicap arrives as display text, so callers show it as given rather than compute with
     * it.
     */
    private String handicapText;
    private int homeTeamCorner;
    private int awayTeamCorner;
    private String analysis;

    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    public int getAwayTeamScore() {
        return awayTeamScore;
    }

    public String getHandicapText() {
        return handicapText;
    }

    public int getHomeTeamCorner() {
        return homeTeamCorner;
    }

    public int getAwayTeamCorner() {
        return awayTeamCorner;
    }

    public String getAnalysis() {
        return analysis;
    }
}
