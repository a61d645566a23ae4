package com.yb.ballworld.baselib.data;

/**
 * A phone area: its calling code and Chinese name.
 */
public class UserAreaNo {

    private int stateCode;
    private String zhName;

    public int getStateCode() {
        return stateCode;
    }

    public String getZhName() {
        return zhName;
    }
}
