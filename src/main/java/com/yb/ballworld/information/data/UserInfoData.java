/*
 * Holds a post author's nickname, post date and avatar URL. They are set once in the constructor
 * and have no setters, and each value is kept exactly as given, nulls included.
 */
package com.yb.ballworld.information.data;

/** A post author's header data: nickname, post date and avatar. */
public class UserInfoData {
    private String nickname;
    private String postDate;
    private String headImgUrl;

    public UserInfoData(String nickname, String postDate, String headImgUrl) {
        this.nickname = nickname;
        this.postDate = postDate;
        this.headImgUrl = headImgUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPostDate() {
        return postDate;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }
}
