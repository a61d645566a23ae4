package com.belnevio.sports;

/**
 * The end of a send: the message's local id, sender, unique id and sent time; or the failure code.
 */
public interface MessageSendCallback {
    void onSuccess(int messageId, String senderUserId, String uId, long sentTime);

    void onFail(int code);
}
