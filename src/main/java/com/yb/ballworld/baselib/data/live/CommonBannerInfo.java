package com.yb.ballworld.baselib.data.live;

/**
 * A banner of an ad position: its image.
 */
public class CommonBannerInfo {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
