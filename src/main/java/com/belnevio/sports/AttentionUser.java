package com.belnevio.sports;

/**
 * A user in a follow or fan list; followed tells whether the signed-in user follows them.
 */
public class AttentionUser {

    private String userId;
    private String nickname;
    private String headImg;
    private boolean followed;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }
}
