/* Stand-in for the IM SDK's renamed internals (cn.zensaro.biz.g): the SDK's conversation: its messages' states and its latest message. */
package cn.zensaro.biz.g;

import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;

public class c {
    private final ConversationType type;
    private final String targetId;
    private final String appKey;
    Message latest;
    public long lastServerMsgId;

    public c(ConversationType type, String targetId, String appKey) {
        this.type = type;
        this.targetId = targetId;
        this.appKey = appKey;
    }

    public void a(Message message, MessageStatus status) {
        ((h) message).status = status;
    }

    public void a(Message message, Long serverMsgId) {
        ((h) message).serverMessageIdIs(serverMsgId);
    }

    public void a(Message message, long timestamp) {
        ((h) message).createTimeIs(timestamp);
    }

    public void a(Message message, int receivers, long timestamp) {
        ((h) message).receivers = receivers;
    }

    public void a(long serverMsgId, long timestamp) {
        lastServerMsgId = serverMsgId;
    }

    public void a(h message, PromptContent content) {
        message.content = content;
    }

    public Message getLatestMessage() {
        return latest;
    }

    public ConversationType getType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetAppKey() {
        return appKey;
    }
}
