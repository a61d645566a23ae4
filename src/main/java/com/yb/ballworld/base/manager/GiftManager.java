package com.yb.ballworld.base.manager;

import com.yb.ballworld.baselib.data.Gift;
import com.yb.ballworld.baselib.data.live.ChatMsgBody;

/**
 * Makes the gifts the live room animates.
 */
public class GiftManager {

    public static final GiftManager instance = new GiftManager();

    /** The mount a user entered the room with, from the entry message. */
    public Gift createMountGift(ChatMsgBody item) {
        Gift gift = new Gift();
        gift.setName(item.getMountName());
        return gift;
    }
}
