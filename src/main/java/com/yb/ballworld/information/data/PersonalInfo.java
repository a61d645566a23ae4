package com.yb.ballworld.information.data;

/**
 * A user's public counts: fans and follows.
 */
public class PersonalInfo {

    private int fansCount;
    private int focusCount;

    public int getFansCount() {
        return fansCount;
    }

    public int getFocusCount() {
        return focusCount;
    }
}
