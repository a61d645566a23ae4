package com.yb.ballworld.common.api.bean;

import java.util.List;

/** The score home's league tabs per sport. */
public class MatchTabBean {
    public List<ScoreLeagueTabBean> football;
    public List<ScoreLeagueTabBean> basketball;
}
