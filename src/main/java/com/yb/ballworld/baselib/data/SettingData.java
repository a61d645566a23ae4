package com.yb.ballworld.baselib.data;

/** One push setting of a sport: its key, name and whether it is on (1). */
public class SettingData {
    public String key;
    public String name;
    public int status;
}
