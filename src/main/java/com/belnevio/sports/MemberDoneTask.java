/*
 * Read-only record with no setters or constructor arguments, so only a deserializer that fills
 * fields can give it values.
 */
package com.belnevio.sports;

/**
 * One completed member task, as /qiutx-usercenter/experience/app/finished/task lists them.
 */
public class MemberDoneTask {
    private String name;
    private int value;
    private String typeName;
    /**
     * Kept as the raw string received; no date parsing happens here.
     */
    private String finishedTime;

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getFinishedTime() {
        return finishedTime;
    }
}
