package com.yb.ballworld.baselib.data;

/**
 * The e-sport titles: code is their sport type in the backend's data (apart from the ball sports'
 * 1 football, 2 basketball, 3 baseball, 5 tennis), desc their tab name.
 */
public enum MatchEnum {
    DOTA(101, "DOTA"),
    CS(102, "CS"),
    LOL(103, "LOL"),
    KOG(104, "KOG");

    public final int code;
    public final String desc;

    MatchEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
