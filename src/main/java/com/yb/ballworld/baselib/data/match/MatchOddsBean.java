package com.yb.ballworld.baselib.data.match;

/** A match's odds in the list: the handicap and the over/under line. */
public class MatchOddsBean {
    public int matchId;
    public String handicap;
    public String overUnder;
}
