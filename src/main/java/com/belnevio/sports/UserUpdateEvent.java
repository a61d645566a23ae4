package com.belnevio.sports;

/**
 * Posted on KEY_UpdateUserInfo when the user's profile changed: what changed (type) and the new
 * values.
 */
public class UserUpdateEvent {

    public final int type;
    public final String mobile;
    public final String nickName;
    public final String signature;
    public final String headImg;
    public final String extra;

    public UserUpdateEvent(int type, String mobile, String nickName, String signature, String headImg, String extra) {
        this.type = type;
        this.mobile = mobile;
        this.nickName = nickName;
        this.signature = signature;
        this.headImg = headImg;
        this.extra = extra;
    }
}
