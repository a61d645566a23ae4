/*
 * Connects the app to the RongIM SDK as a BaseImClient, through one lazily created shared
 * instance. init must run first: it starts the SDK in the main or push process and registers the
 * file and custom message types. connect then logs in with a token. After that, the chat room and
 * text message methods call the SDK and translate its async callbacks into the app's callback
 * interfaces. SDK error codes mostly pass through as their numeric values, with a few remapped so
 * callers see one code per case.
 */
package com.yb.ballworld.common.im.ry;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.belnevio.sports.BaseImClient;
import com.belnevio.sports.ChatRoomCallback;
import com.belnevio.sports.ChatRoomStatusListener;
import com.belnevio.sports.ConnectionStatusCallback;
import com.belnevio.sports.ImConfig;
import com.belnevio.sports.ImConstants;
import com.belnevio.sports.ImDelegate;
import com.belnevio.sports.LoginCallback;
import com.belnevio.sports.MessageSendCallback;
import com.belnevio.sports.RyImDelegate;
import com.belnevio.sports.TimeUtils;
import com.scorenet.sncomponent.loglib.Logan;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.TextMessage;

public class RyImClient extends BaseImClient {

    /**
     * Declared volatile so that a thread which sees a non-null value in the unlocked check also
     * sees a fully constructed object.
     */
    private static volatile RyImClient instance;

    private RyImClient() {
    }

    /**
     * Uses double-checked locking: the synchronized block only runs until the first instance
     * exists, and the second check stops two racing threads from each creating one.
     */
    public static RyImClient getInstance() {
        if (instance == null) {
            synchronized (RyImClient.class){
                if (instance == null){
                    instance = new RyImClient();
                }
            }
        }
        return instance;
    }

    /**
     * Each call returns a new RyImDelegate; nothing here caches it.
     */
    @Override
    public ImDelegate createDelegate() {
        return new RyImDelegate();
    }

    @Override
    public String getProviderName() {
        return "融云IM";
    }

    @Override
    public int getChannelType() {
        return CHANNEL_TYPE;
    }

    /**
     * The base class init runs first. The SDK itself is only initialised when the current process
     * is the app's own package process or the push process, so other processes never start a
     * connection.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        // getProcessName can return null when no running process matches this pid; equals then
        // yields false rather than throwing.
        if (context.getApplicationInfo().packageName.equals(getProcessName(context))
                || "io.rong.push".equals(getProcessName(context))) {
            RongIMClient.init(context, getAppKey());
        }
        // Message types are registered in every process, whether or not the SDK was initialised
        // above; any failure is printed and init still completes.
        try {
            RongIMClient.registerMessageType(FileMessage.class);
            RongIMClient.registerMessageType(CustomizeMessage.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty: the SDK lifecycle here is driven entirely by init, connect and logout.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    /**
     * The key is read from ImConfig on each call, so it must be set before init runs.
     */
    private String getAppKey() {
        String appKey = ImConfig.getInstance().getAppKey();
        Logan.d("RyImClient", "getAppkey appkey:" + appKey);
        return appKey;
    }


    /**
     * Finds the current process name by matching this pid against the running app processes that
     * ActivityManager reports.
     */
    private String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * The connection status is queried twice, once for the log line and once for the check, so the
     * two values may differ if the state changes in between.
     */
    @Override
    public boolean isConnected() {
        Logan.d("RyImClient", "getCurrentConnectionStatus:" + RongIMClient.getInstance().getCurrentConnectionStatus());
        return RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    /**
     * The count is passed straight to the SDK; the two-argument overload supplies 0.
     */
    @Override
    public void joinChatRoom(String chatRoomId, int count, ChatRoomCallback icallback) {
        Logan.d("RyImClient", "加入聊天室 chatRoomId:" + chatRoomId);
        RongIMClient.getInstance().joinChatRoom(chatRoomId, count,
                new RongIMClient.OperationCallback() {
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        String message = errorCode != null ? errorCode.getMessage() : "";
                        if (TextUtils.isEmpty(message)) {
                            message = ImConstants.DEFAULT_MESSAGE;
                        }
                        Logan.d("RyImClient", "加入聊天室（" + chatRoomId + "）失败， errorCode:" + errorCode);
                        if (icallback != null) {
                            // A response timeout is reported to the caller as code 1; every other
                            // error is passed through as its raw SDK value.
                            if (errorCode.getValue() == RongIMClient.ErrorCode.RC_MSG_RESP_TIMEOUT.getValue()
                                    ) {
                                icallback.onFail(1);
                            } else {
                                icallback.onFail(errorCode.getValue());
                            }
                        }
                    }

                    @Override
                    public void onSuccess() {
                        Logan.d("RyImClient", "加入聊天室（" + chatRoomId + "）成功");
                        // Records the join time in the inherited chatRoomMap, keyed by room id, so
                        // joining the same room again overwrites the earlier time.
                        chatRoomMap.put(chatRoomId, TimeUtils.nowMillis());
                        if (icallback != null) {
                            icallback.onSuccess();
                        }
                    }
                });
    }

    /**
     * Same as the full overload with a count of 0.
     */
    @Override
    public void joinChatRoom(String chatRoomId, ChatRoomCallback icallback) {
        joinChatRoom(chatRoomId, 0, icallback);
    }

    /**
     * Only the SDK quit is performed; no entry in chatRoomMap is changed here.
     */
    @Override
    public void quitChatRoom(String chatRoomId, ChatRoomCallback icallback) {
        Logan.d("RyImClient", "退出聊天室 chatRoomId:" + chatRoomId);
        RongIMClient.getInstance().quitChatRoom(chatRoomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Logan.d("RyImClient", "退出聊天室（+" + chatRoomId + "）成功");
                if (icallback != null) {
                    icallback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logan.d("RyImClient", "退出聊天室（+" + chatRoomId + "）失败");
                if (icallback != null) {
                    // Uses the same error mapping as joinChatRoom: a timeout becomes 1 and
                    // anything else keeps its SDK value.
                    if (errorCode.getValue() == RongIMClient.ErrorCode.RC_MSG_RESP_TIMEOUT.getValue()
                    ) {
                        icallback.onFail(1);
                    } else {
                        icallback.onFail(errorCode.getValue());
                    }
                }
            }
        });
    }

    @Override
    public void connect(String subduid, String token, LoginCallback iloginCallback) {
        // A null or empty token is reported as an incorrect token (code 4).
        if (token == null || token.isEmpty()) {
            Logan.d("RyImClient", "login Token == null");
            if (iloginCallback != null) {
                iloginCallback.onFail(4);
            }
        } else {
            Logan.d("RyImClient", "连接融云");
            RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String s) {
                    Logan.i("聊天室/connect", "成功");
                    if (iloginCallback != null) {
                        // On success the caller receives the user id that the SDK returns,
                        // together with the token that was used.
                        iloginCallback.onSuccess(s, token);
                    }
                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode e) {
                    try {
                        Logan.i("聊天室/connect", "失败/code=" + (e == null ? "null" : e.getValue()));
                        if (iloginCallback != null) {
                            // An already existing connection is the login the caller asked for.
                            if (e == RongIMClient.ConnectionErrorCode.RC_CONNECTION_EXIST) {
                                // Here the caller's own subduid is reported as the user id,
                                // because this path gets no id from the SDK.
                                iloginCallback.onSuccess(subduid, token);
                                return;
                            }
                            // An incorrect token maps to 4, the same code as the empty-token case
                            // above, so callers can handle both cases alike.
                            if (e == RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT) {
                                iloginCallback.onFail(4);
                            } else {
                                iloginCallback.onFail(e.getValue());
                            }
                        }
                    } catch (Exception s) {
                        s.printStackTrace();
                    }
                }

                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                    Logan.d("RyImClient", "本地数据库打开的状态:" + databaseOpenStatus + "\n");
                }
            });
        }


    }


    /**
     * Only the SDK logout is called; chatRoomMap and any registered listeners are left as they
     * are.
     */
    @Override
    public void logout() {
        RongIMClient.getInstance().logout();
    }

    /**
     * The listener is installed globally on the SDK, so each call replaces the previous listener,
     * and the latest one receives events for whatever room they concern. States are reported as 0
     * for joining, 1 for joined and 2 for quit.
     */
    @Override
    public void observeChatRoomStatus(String chatRoomId, ChatRoomStatusListener chatRoomOnlineStatus) {
        RongIMClient.setChatRoomActionListener(new RongIMClient.ChatRoomActionListener() {
            @Override
            public void onJoining(String id) {
                Logan.d("RyImClient", "onEvent chatroom onJoining id:" + id);
                if (chatRoomOnlineStatus != null) {
                    chatRoomOnlineStatus.onStatusChanged(0);
                }

            }

            @Override
            public void onJoined(String id) {
                Logan.d("RyImClient", "onEvent chatroom onJoined id:" + id);
                if (chatRoomOnlineStatus != null) {
                    chatRoomOnlineStatus.onStatusChanged(1);
                }
            }

            @Override
            public void onQuited(String id) {
                Logan.d("RyImClient", "onEvent chatroom onQuited id:" + id);
                if (chatRoomOnlineStatus != null) {
                    chatRoomOnlineStatus.onStatusChanged(2);
                }
            }

            @Override
            public void onError(String s, RongIMClient.ErrorCode errorCode) {
                Logan.d("RyImClient", "onEvent chatroom onError id:" + s);
                if (chatRoomOnlineStatus != null) {
                    chatRoomOnlineStatus.onError(errorCode.getValue());
                }
            }

        });
    }

    /**
     * Turns on the SDK's reconnect-kick behaviour before installing a global connection listener.
     * A later call replaces both the listener and the callback it forwards to.
     */
    @Override
    public void observeUserOnlineStatus(ConnectionStatusCallback connectionStatusCallback) {
        RongIMClient.getInstance().setReconnectKickEnable(true);
        RongIMClient.setConnectionStatusListener(connectionStatus -> RyImClient.onConnectionStatusChanged(connectionStatusCallback, connectionStatus));
    }


    /**
     * Forwards the SDK status as its raw numeric value; with a null callback the change is still
     * logged.
     */
    private static void onConnectionStatusChanged(ConnectionStatusCallback iconnectionStatusCallback, RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        if (iconnectionStatusCallback != null) {
            iconnectionStatusCallback.onChanged(connectionStatus.getValue());
        }
        Logan.d("RyImClient", "observeUserOnlineStatus onChanged code" + connectionStatus.getValue());
    }


    /**
     * The text is sent as a chat room message with null push content and null push data. The
     * caller's callback gets only the final success or failure.
     */
    @Override
    public void sendTextMessage(String chatRoomId, String messageContent, MessageSendCallback isendCallback) {
        Logan.d("RyImClient", "发送消息 roomId:" + chatRoomId + "  messageContent:" + messageContent);

        TextMessage content = TextMessage.obtain(messageContent);
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.CHATROOM, chatRoomId, content, null,
                null, new IRongCallback.ISendMessageCallback() {
                    // Nothing is reported to the caller at the local-storage stage.
                    @Override
                    public void onAttached(Message message) {
                        // 消息成功存到本地数据库的回调
                    }

                    @Override
                    public void onSuccess(Message message) {
                        if (message.getContent() instanceof TextMessage) {
                            Logan.d("RyImClient", "成功发送文本消息: " + ((TextMessage) message.getContent()).getContent());
                        }

                        if (isendCallback != null) {
                            // Hands back the local message id, the sender id, the server UId and
                            // the sent time from the message the SDK returns.
                            isendCallback.onSuccess(message.getMessageId(), message.getSenderUserId(), message.getUId(), message.getSentTime());
                        }
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        Logan.d("RyImClient", "发送消息失败，roomId:" + chatRoomId + " 错误码: " + errorCode.getValue());
                        if (isendCallback != null) {
                            // Send failures pass the SDK error value through unchanged, with no
                            // timeout remapping unlike join and quit.
                            isendCallback.onFail(errorCode.getValue());
                        }
                    }
                });
    }
}
