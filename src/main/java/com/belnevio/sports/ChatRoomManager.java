/*
 * A singleton that hands room joins, leaves and connection checks straight to the shared IM
 * client. The outcome of a join or leave arrives later, through the callback passed in.
 */
package com.belnevio.sports;

import com.yb.ballworld.common.im.ry.RyImClient;

/** The score chat rooms, joined and left through the app's IM client. */
public class ChatRoomManager {

    private static final ChatRoomManager INSTANCE = new ChatRoomManager();

    public static ChatRoomManager getInstance() {
        return INSTANCE;
    }

    /**
     * Asks the client each time, since nothing is cached here.
     */
    public boolean isConnected() {
        return RyImClient.getInstance().isConnected();
    }

    public void joinRoom(String roomId, ChatRoomCallback callback) {
        RyImClient.getInstance().joinChatRoom(roomId, callback);
    }

    public void leaveRoom(String roomId, ChatRoomCallback callback) {
        RyImClient.getInstance().quitChatRoom(roomId, callback);
    }
}
