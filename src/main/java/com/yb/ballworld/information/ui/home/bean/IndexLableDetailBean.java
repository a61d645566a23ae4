package com.yb.ballworld.information.ui.home.bean;

/** A label of the tag cloud: its text, icon and where a tap leads (type, referId, sportType). */
public class IndexLableDetailBean {
    private String lable;
    private String picUrl;
    private int type;
    private String referId;
    private int sportType;

    public String getLable() {
        return lable;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getType() {
        return type;
    }

    public String getReferId() {
        return referId;
    }

    public int getSportType() {
        return sportType;
    }
}
