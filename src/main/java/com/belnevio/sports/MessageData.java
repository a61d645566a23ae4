package com.belnevio.sports;

/**
 * The user's messages.
 */
public class MessageData {

    /** One message. */
    public static class Item {
        private long id;
        private int type;
        private String title;
        private String content;
        private boolean read;
        private long createTime;
    }
}
