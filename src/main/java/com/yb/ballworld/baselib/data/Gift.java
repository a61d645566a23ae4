package com.yb.ballworld.baselib.data;

/**
 * A gift or mount shown as an animation in the live room: its name.
 */
public class Gift {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
