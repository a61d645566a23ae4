package com.belnevio.sports;

import com.yb.ballworld.baselib.data.live.ChatMsgBody;

/**
 * A tap on a chat row; type 0 nickname, 1 noble badge, 2 failure icon, 3 content, 4 link.
 */
public interface ChatClickListener {
    void onClick(ChatMsgBody item, int type, int position);
}
