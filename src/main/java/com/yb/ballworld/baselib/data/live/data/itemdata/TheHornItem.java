package com.yb.ballworld.baselib.data.live.data.itemdata;

/**
 * A horn (broadcast) message: who sent it, its text and when.
 */
public class TheHornItem {

    private String nickname;
    private String content;
    private String createTime;

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
