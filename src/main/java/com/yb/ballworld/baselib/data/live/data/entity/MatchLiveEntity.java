package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * A live card of the hot list: cover, anchor avatar, title, anchor name and viewer count.
 */
public class MatchLiveEntity {

    private String liveImage;
    private String liveHeadImage;
    private String liveTitle;
    private String nickname;
    private String scanCount;

    public String getLiveImage() {
        return liveImage;
    }

    public String getLiveHeadImage() {
        return liveHeadImage;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getNickname() {
        return nickname;
    }

    public String getScanCount() {
        return scanCount;
    }
}
