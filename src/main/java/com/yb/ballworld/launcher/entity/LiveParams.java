package com.yb.ballworld.launcher.entity;

import java.io.Serializable;

/**
 * What a live room is opened with: the anchor whose room it is, and the Intent flags to start it with.
 */
public class LiveParams implements Serializable {

    private String anchorId;
    private int flag;

    public LiveParams() {
    }

    public LiveParams(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
