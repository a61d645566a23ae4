package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * A followed anchor: whether they are live ("1"), their fan count and whether the user follows
 * them (false after an unfollow in the list).
 */
public class AttentionEntity {

    private String userId;
    private String nickname;
    private String isLive;
    private String fansCount;
    private boolean follow;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIsLive() {
        return isLive;
    }

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}
