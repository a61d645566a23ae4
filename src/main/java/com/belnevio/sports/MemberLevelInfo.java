package com.belnevio.sports;

/**
 * The signed-in member's level and experience (/qiutx-usercenter/experience/level).
 */
public class MemberLevelInfo {
    private int level;
    private int experience;

    public int getLevel() {
        return level;
    }

    public int getExperience() {
        return experience;
    }
}
