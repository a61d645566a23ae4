/* Stand-in for the JMessage Android SDK (cn.jpush.im.android.api): a message and where it goes. */
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.enums.ConversationType;

public abstract class Message {
    protected int id;
    protected long createTime;
    protected Long serverMessageId;
    protected ConversationType targetType;
    protected String targetID;
    protected String targetAppKey;

    public int getId() {
        return id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Long getServerMessageId() {
        return serverMessageId;
    }

    public ConversationType getTargetType() {
        return targetType;
    }

    public String getTargetID() {
        return targetID;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }
}
