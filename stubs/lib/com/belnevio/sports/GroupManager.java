/* Stand-in for the IM SDK's renamed internals (com.belnevio.sports): the groups' flags. */
package com.belnevio.sports;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GroupManager {
    private static final GroupManager INSTANCE = new GroupManager();
    private final Map<Long, Boolean> flags = new ConcurrentHashMap<>();

    public static GroupManager getInstance() {
        return INSTANCE;
    }

    public void setGroupFlag(long groupId, boolean flag) {
        flags.put(groupId, flag);
    }

    public boolean getGroupFlag(long groupId) {
        return flags.getOrDefault(groupId, false);
    }
}
