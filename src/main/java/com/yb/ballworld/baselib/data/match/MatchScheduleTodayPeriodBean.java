package com.yb.ballworld.baselib.data.match;

/** A match's scores by period: normal time, overtime and penalties. */
public class MatchScheduleTodayPeriodBean {
    public MatchScheduleTodayPeriodItemScoreBean Normaltime;
    public MatchScheduleTodayPeriodItemScoreBean Overtime;
    public MatchScheduleTodayPeriodItemScoreBean Penalties;
}
