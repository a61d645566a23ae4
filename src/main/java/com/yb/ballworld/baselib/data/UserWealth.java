package com.yb.ballworld.baselib.data;

/**
 * The user's wealth level and the image of its badge.
 */
public class UserWealth {

    private int wealthLevel;
    private String wealthLevelImg;

    public int getWealthLevel() {
        return wealthLevel;
    }

    public String getWealthLevelImg() {
        return wealthLevelImg;
    }
}
