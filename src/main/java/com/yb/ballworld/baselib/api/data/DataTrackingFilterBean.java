package com.yb.ballworld.baselib.api.data;

/** One range of a streak filter ("3-4", "5-6", "7+") and whether it is chosen. */
public class DataTrackingFilterBean {
    public boolean isSelect;
    public String title;

    public DataTrackingFilterBean(boolean isSelect, String title) {
        this.isSelect = isSelect;
        this.title = title;
    }
}
