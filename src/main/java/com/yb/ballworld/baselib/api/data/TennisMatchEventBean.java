/*
 * Models one tennis game as a Score, holding the games tally and the server, plus the list of
 * points played in that game, all read through getters only.
 */
package com.yb.ballworld.baselib.api.data;

import java.util.List;

/** One game of a tennis match: the games score, who serves, and its points. */
public class TennisMatchEventBean {

    private Score score;
    private List<Point> points;

    public Score getScore() {
        return score;
    }

    public List<Point> getPoints() {
        return points;
    }

    public static class Score {
        private int homeScore;
        private int awayScore;
        /**
         * Serving is an int code for the side that serves; its values are not defined in this
         * class.
         */
        private int serving;

        public int getHomeScore() {
            return homeScore;
        }

        public int getAwayScore() {
            return awayScore;
        }

        public int getServing() {
            return serving;
        }
    }

    public static class Point {
        /**
         * Points are kept as text, so callers show them as given rather than do arithmetic on
         * them.
         */
        private String homePoint;
        private String awayPoint;

        public String getHomePoint() {
            return homePoint;
        }

        public String getAwayPoint() {
            return awayPoint;
        }
    }
}
