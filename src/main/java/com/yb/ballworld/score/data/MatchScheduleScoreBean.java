package com.yb.ballworld.score.data;

import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;

/** A match of a list with the two types the list gives it. */
public class MatchScheduleScoreBean {

    public MatchScheduleListItemBean match;
    public int itemType;
    public int otherType;

    public MatchScheduleScoreBean(MatchScheduleListItemBean match, int itemType, int otherType) {
        this.match = match;
        this.itemType = itemType;
        this.otherType = otherType;
    }
}
