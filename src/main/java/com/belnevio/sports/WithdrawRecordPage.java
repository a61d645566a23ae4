package com.belnevio.sports;

import java.util.List;

/**
 * A page of the user's exchanges (withdrawals of diamonds).
 */
public class WithdrawRecordPage {

    private List<Record> list;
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

    /** One exchange. */
    public static class Record {
        private String orderNo;
        private String amount;
        private String status;
        private String remark;
        private String createTime;
    }
}
