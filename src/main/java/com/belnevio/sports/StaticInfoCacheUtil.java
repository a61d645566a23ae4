package com.belnevio.sports;

import java.util.HashMap;
import java.util.Map;

/** When the list's static info was last loaded non-empty, per sport (0: never). */
public class StaticInfoCacheUtil {
    private static final Map<Integer, Long> TIMES = new HashMap<>();

    public static synchronized long getLastTime(int sportType) {
        Long time = TIMES.get(sportType);
        return time == null ? 0 : time;
    }

    public static synchronized void saveTime(int sportType, long time) {
        TIMES.put(sportType, time);
    }
}
