/*
 * Holds the parsed body of a recharge record request: the page sits under data, and each row is a
 * Record with its title, order number, pay type and the fields described below. Only getters are
 * given, so the values come from parsing the body.
 */
package com.belnevio.sports;

import java.util.List;

/**
 * A page of recharge records: {data: {list, pageNum, pages}}.
 */
public class RechargeRecordResponse {

    private Page data;

    public Page getData() {
        return data;
    }

    public static class Page {
        private List<Record> list;
        /**
         * The number of this page; read beside pages, the total count, it tells whether more pages
         * remain.
         */
        private int pageNum;
        private int pages;

        public List<Record> getList() {
            return list;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPages() {
            return pages;
        }
    }

    /**
     * One recharge: createTime in milliseconds, amount a signed text, status -1..4.
     */
    public static class Record {
        private String title;
        private String orderNo;
        private long createTime;
        private String payType;
        private String amount;
        private String status;

        public String getTitle() {
            return title;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getPayType() {
            return payType;
        }

        public String getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }
    }
}
