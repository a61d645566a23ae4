package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * A user on an anchor's VIP seats and their nobility name.
 */
public class AnchorVipSeat {

    private String userId;
    private String nickname;
    private String nobleName;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNobleName() {
        return nobleName;
    }
}
