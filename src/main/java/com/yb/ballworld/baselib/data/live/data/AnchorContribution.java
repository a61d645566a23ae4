package com.yb.ballworld.baselib.data.live.data;

/**
 * A user's contribution (gift value) to an anchor or a room; follow tells whether the signed-in
 * user follows them.
 */
public class AnchorContribution {

    private String userId;
    private String nickname;
    private String contribution;
    private boolean follow;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContribution() {
        return contribution;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}
