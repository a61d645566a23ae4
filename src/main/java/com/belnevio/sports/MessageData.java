/*
 * The outer class only groups Item. An Item's fields are private and have only getters, so
 * deserialization sets them.
 */
package com.belnevio.sports;

/**
 * Messages; Item is one message of a list.
 */
public class MessageData {

    /**
     * Static nested, so an Item can be created without a MessageData instance.
     */
    public static class Item {
        private String id;
        private String title;
        private String content;
        private long createTime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
