package com.yb.ballworld.match.model;

/** A team's row of an e-sport tournament's standings. */
public class MatchIntegral {
    public int rank;
    public String teamName;
    public int win;
    public int lose;
    public int points;
}
