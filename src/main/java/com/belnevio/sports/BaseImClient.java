package com.belnevio.sports;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * An IM channel the app's chat rooms run over: connecting a user, joining and quitting rooms,
 * sending text, and reporting room and connection status. Codes reach callers as plain ints.
 */
public abstract class BaseImClient {

    /** The channel this client is. */
    public static final int CHANNEL_TYPE = 1;

    /** When each joined room was joined, by room id. */
    protected final Map<String, Long> chatRoomMap = new HashMap<>();

    protected Context context;

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public abstract ImDelegate createDelegate();

    public abstract String getProviderName();

    public abstract int getChannelType();

    public abstract void start();

    public abstract void stop();

    public abstract boolean isConnected();

    public abstract void joinChatRoom(String chatRoomId, int count, ChatRoomCallback callback);

    public abstract void joinChatRoom(String chatRoomId, ChatRoomCallback callback);

    public abstract void quitChatRoom(String chatRoomId, ChatRoomCallback callback);

    public abstract void connect(String subduid, String token, LoginCallback callback);

    public abstract void logout();

    public abstract void observeChatRoomStatus(String chatRoomId, ChatRoomStatusListener listener);

    public abstract void observeUserOnlineStatus(ConnectionStatusCallback callback);

    public abstract void sendTextMessage(String chatRoomId, String messageContent, MessageSendCallback callback);
}
