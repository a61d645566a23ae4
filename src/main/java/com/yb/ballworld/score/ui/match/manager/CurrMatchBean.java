package com.yb.ballworld.score.ui.match.manager;

/** The score home's selection: sport, status and date. */
public class CurrMatchBean {
    public int sportType;
    public int sportStatus;
    public String matchDate;
}
