package com.belnevio.sports;

import com.yb.ballworld.baselib.data.live.ChatMsgBody;

/**
 * A long press on a chat row.
 */
public interface ChatLongClickListener {
    void onLongClick(ChatMsgBody item, int type, int position);
}
