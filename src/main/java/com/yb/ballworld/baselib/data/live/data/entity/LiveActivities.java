package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * An activity entrance of the live room: its image, its type ("1" invite friends, "2" register
 * gift) and the link its rules are fetched with.
 */
public class LiveActivities {

    private String appEntranceImg;
    private String activityType;
    private String link;

    public String getAppEntranceImg() {
        return appEntranceImg;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getLink() {
        return link;
    }
}
