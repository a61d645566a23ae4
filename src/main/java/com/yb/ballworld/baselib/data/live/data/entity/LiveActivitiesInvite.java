package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * A reward tier of the invite-friends activity: the registrations it needs and has, its rewards
 * and its status ("1" claimable, "2" claimed, other not finished).
 */
public class LiveActivitiesInvite {

    private String id;
    private String rewardType;
    private String requiredRegCount;
    private String regCount;
    private String qzCount;
    private String hornCount;
    private String nobilityId;
    private String nobExpDays;
    private String colorCount;
    private String status;

    public String getId() {
        return id;
    }

    public String getRewardType() {
        return rewardType;
    }

    public String getRequiredRegCount() {
        return requiredRegCount;
    }

    public String getRegCount() {
        return regCount;
    }

    public String getQzCount() {
        return qzCount;
    }

    public String getHornCount() {
        return hornCount;
    }

    public String getNobilityId() {
        return nobilityId;
    }

    public String getNobExpDays() {
        return nobExpDays;
    }

    public String getColorCount() {
        return colorCount;
    }

    public String getStatus() {
        return status;
    }
}
