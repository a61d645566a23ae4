package com.yb.ballworld.baselib.api.entity;

/** One tennis statistic: its name and each side's value with its unit. */
public class TennisMatchStatisticsUD {

    private String name;
    private int left;
    private int right;
    private String leftUnit;
    private String rightUnit;

    public String getName() {
        return name;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public String getLeftUnit() {
        return leftUnit;
    }

    public String getRightUnit() {
        return rightUnit;
    }
}
