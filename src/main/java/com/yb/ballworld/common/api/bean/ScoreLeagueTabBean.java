package com.yb.ballworld.common.api.bean;

/** A league tab: its name and the tournament it filters to (none for the hot tab). */
public class ScoreLeagueTabBean {
    public String cnAlias;
    public Integer tournamentId;
}
