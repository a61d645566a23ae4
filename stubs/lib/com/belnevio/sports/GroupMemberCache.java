/* Stand-in for the IM SDK's renamed internals (com.belnevio.sports): the cached members of each group. */
package com.belnevio.sports;

import cn.jpush.im.android.api.model.GroupMemberInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GroupMemberCache {
    private static final GroupMemberCache INSTANCE = new GroupMemberCache();
    private final Map<Long, Map<Long, GroupMemberInfo>> groups = new ConcurrentHashMap<>();

    public static GroupMemberCache getInstance() {
        return INSTANCE;
    }

    public void addMembers(long groupId, Map<Long, GroupMemberInfo> members) {
        groups.computeIfAbsent(groupId, k -> new ConcurrentHashMap<>()).putAll(members);
    }
}
