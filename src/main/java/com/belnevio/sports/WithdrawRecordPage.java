/*
 * Holds one page of exchange records together with the current page number and the page count,
 * which a caller compares to tell whether later pages remain. The nested Record carries one
 * exchange's order number, time, amount and status.
 */
package com.belnevio.sports;

import java.util.List;

/**
 * A page of ball-diamond exchange (withdraw) records.
 */
public class WithdrawRecordPage {

    private List<Record> list;
    /**
     * Both stay 0 until a response sets them, so a page that was never filled reports page 0 of 0.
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

    /**
     * One exchange: createTime as formatted text, status 1..3, remark given on refusal.
     */
    public static class Record {
        private String orderNo;
        private String createTime;
        private String amount;
        /**
         * Amount and status are kept as text, so callers compare status against strings, not
         * numbers.
         */
        private String status;
        public String remark;

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }
    }
}
