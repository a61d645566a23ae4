package com.yb.ballworld.baselib.data.response;

import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;

import java.util.List;

/** The score list by status: going, not started, finished and unknown matches. */
public class MatchScheduleTodayResponse {
    public int sportType;
    public List<MatchScheduleListItemBean> going;
    public List<MatchScheduleListItemBean> uncoming;
    public List<MatchScheduleListItemBean> finished;
    public List<MatchScheduleListItemBean> unknown;
}
