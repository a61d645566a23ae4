// Stand-in for the RongCloud IM SDK's message (io.rong.imlib.model.Message), not served: who sent
// what to which conversation, when, under which ids.
package io.rong.imlib.model;

public class Message {

    private final int messageId;
    private final String uId;
    private final String senderUserId;
    private final String targetId;
    private final long sentTime;
    private final MessageContent content;

    public Message(int messageId, String uId, String senderUserId, String targetId, long sentTime, MessageContent content) {
        this.messageId = messageId;
        this.uId = uId;
        this.senderUserId = senderUserId;
        this.targetId = targetId;
        this.sentTime = sentTime;
        this.content = content;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getUId() {
        return uId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getTargetId() {
        return targetId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public MessageContent getContent() {
        return content;
    }
}
