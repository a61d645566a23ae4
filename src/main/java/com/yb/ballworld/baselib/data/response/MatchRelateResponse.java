package com.yb.ballworld.baselib.data.response;

import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;

import java.util.List;

/** The matches related to a match: those going on and those to come. */
public class MatchRelateResponse {

    private List<MatchScheduleListItemBean> going;
    private List<MatchScheduleListItemBean> uncoming;

    public List<MatchScheduleListItemBean> getGoing() {
        return going;
    }

    public List<MatchScheduleListItemBean> getUncoming() {
        return uncoming;
    }
}
