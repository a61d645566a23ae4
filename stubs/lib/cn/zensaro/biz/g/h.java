/* Stand-in for the IM SDK's renamed internals (cn.zensaro.biz.g): the SDK's message, with its state in a conversation. */
package cn.zensaro.biz.g;

import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;

public class h extends Message {
    public MessageStatus status = MessageStatus.created;
    public PromptContent content;
    public int receivers;

    public h(int id, ConversationType type, String targetId, String appKey, long createTime) {
        this.id = id;
        this.targetType = type;
        this.targetID = targetId;
        this.targetAppKey = appKey;
        this.createTime = createTime;
    }

    void serverMessageIdIs(Long serverMsgId) {
        this.serverMessageId = serverMsgId;
    }

    void createTimeIs(long time) {
        this.createTime = time;
    }
}
