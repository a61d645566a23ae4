package com.belnevio.sports;

import java.util.List;

/**
 * The recharge records answer: a page of the user's recharge orders.
 */
public class RechargeRecordResponse {

    private int code;
    private String msg;
    private Page data;

    public Page getData() {
        return data;
    }

    public static class Page {
        private List<Record> list;
        private int pages;

        public List<Record> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }
    }

    /** One recharge order. */
    public static class Record {
        private String orderNo;
        private String title;
        private String payType;
        private String amount;
        private String status;
        private long createTime;
    }
}
