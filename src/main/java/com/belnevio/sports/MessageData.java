package com.belnevio.sports;

import java.util.List;

/**
 * A page of messages.
 */
public class MessageData {

    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public static class Item {
        private String id;
        private String title;
        private String content;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
