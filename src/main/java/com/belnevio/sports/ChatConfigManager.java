package com.belnevio.sports;

/**
 * The chat rooms' settings: room settings by room id, and the chat mode. No settings are loaded
 * in this build, so every room shows its messages.
 */
public class ChatConfigManager {

    private static final ChatConfigManager INSTANCE = new ChatConfigManager();

    public static ChatConfigManager getInstance() {
        return INSTANCE;
    }

    public RoomInfo getRoomInfo(String roomId) {
        return null;
    }

    public String getChatMode() {
        return null;
    }
}
