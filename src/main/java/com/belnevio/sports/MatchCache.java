package com.belnevio.sports;

import java.util.HashMap;
import java.util.Map;

/** When the match list data of a kind (1: football list) was last loaded. */
public class MatchCache {
    static final Map<Integer, Long> TIMES = new HashMap<>();

    public static synchronized void put(int key, long time) {
        TIMES.put(key, time);
    }
}
