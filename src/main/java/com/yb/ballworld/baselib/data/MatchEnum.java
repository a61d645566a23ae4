package com.yb.ballworld.baselib.data;

/** The e-sport titles: code is their sport type in the backend's data, desc their tab name. */
public enum MatchEnum {
    DOTA(3, "DOTA"),
    CS(4, "CS"),
    LOL(5, "LOL"),
    KOG(6, "KOG");

    public final int code;
    public final String desc;

    MatchEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
