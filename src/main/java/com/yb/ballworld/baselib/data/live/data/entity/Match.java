/*
 * Describes the match attached to a bet record as the backend sends it, with the tournament nested
 * as its own small type. None of its fields has a setter.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/** The match of a bet record: teams with logos, score, start time and tournament. */
public class Match {

    private String homeTeamName;
    private String awayTeamName;
    private String homeTeamLogo;
    private String awayTeamLogo;
    /**
     * Scores are ints, so a match without a score reads 0-0 rather than blank.
     */
    private int homeTeamScore;
    private int awayTeamScore;
    private String matchTime;
    private Tournament tournament;

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    public int getAwayTeamScore() {
        return awayTeamScore;
    }

    /** "yyyy-MM-dd HH:mm:ss". */
    public String getMatchTime() {
        return matchTime;
    }

    public Tournament getTournament() {
        return tournament;
    }

    /**
     * Being a static nested class, it can be created without an enclosing Match, and it carries
     * only cnName.
     */
    public static class Tournament {
        private String cnName;

        public String getCnName() {
            return cnName;
        }
    }
}
