package com.yb.ballworld.match.model;

/** An anchor's live room card: cover, live title and nickname. */
public class Anchor {
    private String anchorImg;
    private String liveTitle;
    private String anchorname;

    public String getAnchorImg() {
        return anchorImg;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getAnchorname() {
        return anchorname;
    }
}
