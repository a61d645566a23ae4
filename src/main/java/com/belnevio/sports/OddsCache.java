package com.belnevio.sports;

import com.yb.ballworld.baselib.data.live.data.entity.DetailsIndexItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** The last odds rows shown for each match, kept for the app's run so a reopened list shows them at once. */
public class OddsCache {

    private static final Map<Key, List<DetailsIndexItem>> CACHE = new HashMap<>();

    public static synchronized List<DetailsIndexItem> get(Key key) {
        return CACHE.get(key);
    }

    public static synchronized void put(Key key, List<DetailsIndexItem> items) {
        CACHE.put(key, items);
    }

    public static class Key {
        private final String matchId;

        public Key(String matchId) {
            this.matchId = matchId;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Key && Objects.equals(matchId, ((Key) o).matchId);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(matchId);
        }
    }
}
