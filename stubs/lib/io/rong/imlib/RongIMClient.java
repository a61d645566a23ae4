// Stand-in for the RongCloud IM SDK's client (io.rong.imlib.RongIMClient), which is not served:
// an in-process IM. Every client of this process (the app's, getInstance(), and any other made
// with new RongIMClient(userId)) talks to one chat-room server kept here: a message sent to a
// room reaches the receive listeners of the room's other members, and a client joining a room
// gets its last messages (10 for a count of 0, none for -1, at most 50). Tokens here are the user
// ids the app server would have issued them for; anything else is an incorrect token. Callbacks
// come on the main thread, as the SDK's do.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {

    private static final Map<String, Set<RongIMClient>> ROOM_MEMBERS = new HashMap<>();
    private static final Map<String, List<Message>> ROOM_HISTORY = new HashMap<>();
    private static int lastMessageId;
    private static RongIMClient instance = new RongIMClient();

    private String userId;
    private OnReceiveMessageListener receiveListener;
    private ChatRoomActionListener chatRoomListener;
    private ConnectionStatusListener statusListener;

    private RongIMClient() {
    }

    /** Another client of this process, connected as the user. */
    public RongIMClient(String userId) {
        this.userId = userId;
    }

    public static RongIMClient getInstance() {
        return instance;
    }

    /**
     * Unlike the SDK's init, which sets the client up for the app key, this body does nothing and
     * the app key is ignored.
     */
    public static void init(Context context, String appKey) {
    }

    /**
     * The SDK registers the content class so that messages of that type can be encoded and
     * decoded; here nothing is registered, and any MessageContent object is handed on unchanged.
     */
    public static void registerMessageType(Class<? extends MessageContent> type) {
    }

    /**
     * Unlike the SDK, whose server checks the token, this stub accepts only a string of digits as
     * a token and uses it as the user id itself.
     */
    public static void connect(String token, ConnectCallback callback) {
        RongIMClient client = instance;
        main(() -> {
            if (token == null || !token.matches("\\d+")) {
                callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            } else if (token.equals(client.userId)) {
                callback.onError(ConnectionErrorCode.RC_CONNECTION_EXIST);
            } else {
                client.userId = token;
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                client.statusChanged();
                callback.onSuccess(token);
            }
        });
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        instance.receiveListener = listener;
    }

    public static void setChatRoomActionListener(ChatRoomActionListener listener) {
        instance.chatRoomListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        instance.statusListener = listener;
    }

    /** Kicking other devices on reconnect: this process is the only device here. */
    public void setReconnectKickEnable(boolean enable) {
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return userId == null ? ConnectionStatusListener.ConnectionStatus.UNCONNECTED : ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    public void logout() {
        synchronized (ROOM_MEMBERS) {
            for (Set<RongIMClient> members : ROOM_MEMBERS.values()) {
                members.remove(this);
            }
        }
        userId = null;
        main(this::statusChanged);
    }

    public void joinChatRoom(String roomId, int count, OperationCallback callback) {
        main(() -> {
            if (userId == null) {
                callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
                if (chatRoomListener != null) {
                    chatRoomListener.onError(roomId, ErrorCode.RC_NET_UNAVAILABLE);
                }
                return;
            }
            if (chatRoomListener != null) {
                chatRoomListener.onJoining(roomId);
            }
            List<Message> recent;
            synchronized (ROOM_MEMBERS) {
                ROOM_MEMBERS.computeIfAbsent(roomId, id -> new LinkedHashSet<>()).add(this);
                List<Message> history = ROOM_HISTORY.getOrDefault(roomId, new ArrayList<>());
                int n = count < 0 ? 0 : Math.min(count == 0 ? 10 : count, 50);
                recent = new ArrayList<>(history.subList(Math.max(0, history.size() - n), history.size()));
            }
            if (chatRoomListener != null) {
                chatRoomListener.onJoined(roomId);
            }
            callback.onSuccess();
            for (int i = 0; i < recent.size(); i++) {
                receive(recent.get(i), recent.size() - 1 - i);
            }
        });
    }

    public void quitChatRoom(String roomId, OperationCallback callback) {
        main(() -> {
            boolean member;
            synchronized (ROOM_MEMBERS) {
                Set<RongIMClient> members = ROOM_MEMBERS.get(roomId);
                member = members != null && members.remove(this);
            }
            if (!member) {
                callback.onError(ErrorCode.NOT_IN_CHATROOM);
                return;
            }
            if (chatRoomListener != null) {
                chatRoomListener.onQuited(roomId);
            }
            callback.onSuccess();
        });
    }

    /**
     * The SDK routes a message by its conversation type and uses pushContent and pushData for
     * remote push; this stub ignores type, pushContent and pushData and always treats targetId as
     * a chat room.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent,
                            String pushData, IRongCallback.ISendMessageCallback callback) {
        main(() -> {
            Message message;
            List<RongIMClient> others = new ArrayList<>();
            boolean member;
            synchronized (ROOM_MEMBERS) {
                message = new Message(++lastMessageId, UUID.randomUUID().toString(), userId, targetId, System.currentTimeMillis(), content);
                Set<RongIMClient> members = ROOM_MEMBERS.get(targetId);
                member = userId != null && members != null && members.contains(this);
                if (member) {
                    ROOM_HISTORY.computeIfAbsent(targetId, id -> new ArrayList<>()).add(message);
                    others.addAll(members);
                    others.remove(this);
                }
            }
            callback.onAttached(message);
            if (!member) {
                callback.onError(message, userId == null ? ErrorCode.RC_NET_UNAVAILABLE : ErrorCode.NOT_IN_CHATROOM);
                return;
            }
            for (RongIMClient other : others) {
                other.receive(message, 0);
            }
            callback.onSuccess(message);
        });
    }

    private static void main(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }

    private void receive(Message message, int left) {
        if (receiveListener != null) {
            receiveListener.onReceived(message, left);
        }
    }

    private void statusChanged() {
        if (statusListener != null) {
            statusListener.onChanged(getCurrentConnectionStatus());
        }
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public abstract static class OnReceiveMessageWrapperListener implements OnReceiveMessageListener {
        @Override
        public boolean onReceived(Message message, int left) {
            return onReceived(message, left, false, false);
        }

        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface ChatRoomActionListener {
        void onJoining(String roomId);

        void onJoined(String roomId);

        void onQuited(String roomId);

        void onError(String roomId, ErrorCode errorCode);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED(0), CONNECTING(1), UNCONNECTED(2);

            private final int value;

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }
    }

    public enum ErrorCode {
        NOT_IN_CHATROOM(23406, "not in chat room"),
        RC_NET_UNAVAILABLE(30002, "network unavailable"),
        RC_MSG_RESP_TIMEOUT(30003, "response timeout");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004), RC_CONNECTION_EXIST(34001);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }
}
