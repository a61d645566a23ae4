package com.yb.ballworld.baselib.data.live.data.anchor.data;

/**
 * A row of a rank board: who (userId, name) and the value ranked by.
 */
public class AnchorRankBean {

    private String userId;
    private String name;
    private String value;

    public AnchorRankBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
