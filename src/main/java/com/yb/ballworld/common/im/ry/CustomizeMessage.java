package com.yb.ballworld.common.im.ry;

import io.rong.imlib.model.MessageContent;

/**
 * The app's own IM message type: its content and when it was sent.
 */
public class CustomizeMessage extends MessageContent {

    private String content;
    private long sendTime;

    public String getContent() {
        return content;
    }

    public long getSendTime() {
        return sendTime;
    }
}
