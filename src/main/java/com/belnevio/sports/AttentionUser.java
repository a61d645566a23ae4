package com.belnevio.sports;

/**
 * A user in a follow or fan list; isAttention tells whether the signed-in user follows them.
 */
public class AttentionUser {

    private String userId;
    private String nickname;
    private String headImgUrl;
    private boolean isAttention;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }
}
