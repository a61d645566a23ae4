package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * A hot-list banner: its image and what it opens (type 1 an anchor's live room, 2 a match).
 */
public class RecommendInfo {

    private String appImage;
    private int type;
    private String anchorId;
    private long matchId;
    private int matchType;

    public String getAppImage() {
        return appImage;
    }

    public int getType() {
        return type;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public long getMatchId() {
        return matchId;
    }

    public int getMatchType() {
        return matchType;
    }
}
