package com.yb.ballworld.baselib.api;

import com.yb.ballworld.baselib.widget.drag.MatchLib;

import java.util.ArrayList;
import java.util.List;

/** The local cache of the followed tournaments (the hot schedule), as last saved. */
public class HotScheduleManager {

    private static final List<MatchLib> cache = new ArrayList<>();

    public static synchronized void saveSelectCache(List<MatchLib> list) {
        cache.clear();
        cache.addAll(list);
    }

    public static synchronized List<MatchLib> getSelectCacheList() {
        return new ArrayList<>(cache);
    }
}
