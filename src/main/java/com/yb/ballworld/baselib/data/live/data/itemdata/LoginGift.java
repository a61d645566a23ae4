package com.yb.ballworld.baselib.data.live.data.itemdata;

/**
 * A gift of the register/login activity: its name, image and status (0 claimable).
 */
public class LoginGift {

    private String id;
    private String name;
    private String appOpenImg;
    private int status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAppOpenImg() {
        return appOpenImg;
    }

    public int getStatus() {
        return status;
    }
}
