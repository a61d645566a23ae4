/* Stand-in for the IM SDK's renamed internals (com.belnevio.sports): the conversations, one per type, target and app key, and their latest messages. */
package com.belnevio.sports;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.zensaro.biz.g.c;
import cn.zensaro.biz.g.h;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConversationManager {
    private static final ConversationManager INSTANCE = new ConversationManager();
    private final Map<String, c> conversations = new ConcurrentHashMap<>();
    private final Map<String, h> latest = new ConcurrentHashMap<>();

    public static ConversationManager getInstance() {
        return INSTANCE;
    }

    public c getConversation(ConversationType type, String targetId, String appKey) {
        return conversations.computeIfAbsent(type + "/" + targetId + "/" + appKey, k -> new c(type, targetId, appKey));
    }

    public void updateLatestMessage(ConversationType type, String targetId, String appKey, h message) {
        latest.put(type + "/" + targetId + "/" + appKey, message);
    }
}
