package com.yb.ballworld.baselib.data.live;

/**
 * A banner of an ad position: its image, and the link of what it opens (an activity's rules).
 */
public class CommonBannerInfo {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    private String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
