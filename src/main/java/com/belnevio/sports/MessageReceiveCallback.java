package com.belnevio.sports;

import com.yb.ballworld.baselib.data.live.ChatMsgBody;

/**
 * A chat message received for the list.
 */
public interface MessageReceiveCallback {
    void onMessageReceived(ChatMsgBody body);
}
