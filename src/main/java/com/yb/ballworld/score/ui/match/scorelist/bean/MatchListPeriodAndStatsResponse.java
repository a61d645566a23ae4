package com.yb.ballworld.score.ui.match.scorelist.bean;

import com.yb.ballworld.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.yb.ballworld.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;

import java.util.HashMap;

/** The list's period scores and corner/card stats by match id. */
public class MatchListPeriodAndStatsResponse {
    public HashMap<Integer, MatchScheduleTodayPeriodBean> periods;
    public HashMap<Integer, MatchScheduleTodayStatsResponseItemBean> stats;
}
