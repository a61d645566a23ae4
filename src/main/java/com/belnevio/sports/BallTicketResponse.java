/*
 * Holds one page of ball-ticket transactions: the items, the current page number and the total
 * page count. Comparing pageNum with pages lets a caller tell whether more pages remain.
 */
package com.belnevio.sports;

import java.util.List;

/**
 * A page of ball-ticket transactions.
 */
public class BallTicketResponse {

    private List<Item> list;
    private int pageNum;
    private int pages;

    public List<Item> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    /**
     * One transaction. Every field stays the string the server sent.
     */
    public static class Item {
        private String icon;
        private String typeName;
        private String time;
        private String status;
        private String amount;

        public String getIcon() {
            return icon;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getTime() {
            return time;
        }

        public String getStatus() {
            return status;
        }

        /**
         * This is the only setter, so status is the one field a caller can change after parsing.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public String getAmount() {
            return amount;
        }
    }
}
