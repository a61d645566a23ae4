package com.yb.ballworld.common.im.ry;

import android.content.Context;
import android.net.Uri;

import com.belnevio.sports.ChatConfigManager;
import com.belnevio.sports.MessageConverter;
import com.belnevio.sports.MessageReceiveCallback;
import com.belnevio.sports.RoomInfo;
import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.baselib.data.live.ChatMsgBody;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/**
 * Single receiver that filters incoming SDK messages and hands converted text messages to the
 * MessageReceiveCallbacks of the message's room.
 */
public class RyMessageReceive {

    /**
     * Created eagerly when the class loads and never set to null, so the locked branch in
     * getInstance does not run.
     */
    private static volatile RyMessageReceive instance = new RyMessageReceive();
    /** Each open chat's callback, to its room id. */
    private final Map<MessageReceiveCallback, String> callbacks = new LinkedHashMap<>();
    private long userId;

    private RyMessageReceive() {


    }

    public static RyMessageReceive getInstance() {
        if (instance == null) {
            synchronized (RyMessageReceive.class) {
                if (instance == null) {
                    instance = new RyMessageReceive();
                }
            }
        }
        return instance;
    }

    private RongIMClient.OnReceiveMessageListener messageListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {

            Logan.d("RyMessageReceive", "聊天室/Receive", "融云收到消息/");
            // 不展示自己发出的消息
            if (message.getContent() instanceof TextMessage) {
                // Only text messages whose sender differs from the stored user id are
                // forwarded. Before init, userId is 0, so the comparison is against "0".
                if (!String.valueOf(userId).equals(message.getSenderUserId())) {
                    //如果是直播间并且不允许显示消息则不显示消息内容
                    RoomInfo info = ChatConfigManager.getInstance().getRoomInfo(message.getTargetId());
                    // When the room type is "2" and the chat mode is "2", the message is dropped.
                    // This return also skips the logging and acknowledgeMessage below.
                    if (info != null && "2".equalsIgnoreCase(info.getType())
                            && "2".equalsIgnoreCase(ChatConfigManager.getInstance().getChatMode())) {
                        return false;
                    }

                    if (callbacks.containsValue(message.getTargetId())) {
                        // A message that converts to null is not delivered.
                        ChatMsgBody body = MessageConverter.convert(message);
                        if (body != null) {
                            // Guards only the log line, so a failing toString cannot stop delivery
                            // to the callback.
                            try {
                                Logan.d("RyMessageReceive", "聊天室/Receive", "融云收到消息/content=" + body.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            for (Map.Entry<MessageReceiveCallback, String> room : new ArrayList<>(callbacks.entrySet())) {
                                if (room.getValue().equals(message.getTargetId())) {
                                    room.getKey().onMessageReceived(body);
                                }
                            }
                        }
                    }
                }
            }

            // Type logging runs for every message that got past the early return, whether or not
            // it was forwarded.
            if (message.getContent() instanceof TextMessage) {
                Logan.d("RyMessageReceive","收到文本消息: " + ((TextMessage) message.getContent()).getContent());
            } else if (message.getContent() instanceof ImageMessage) {
                Logan.d("RyMessageReceive","收到图片消息, Uri --> " + ((ImageMessage) message.getContent()).getThumUri() + '\n');
            } else if (message.getContent() instanceof VoiceMessage) {
                Logan.d("RyMessageReceive","收到语音消息,Uri --> " + ((VoiceMessage) message.getContent()).getUri());
                Logan.d("RyMessageReceive","语音消息时长: " + ((VoiceMessage) message.getContent()).getDuration() + '\n');
            } else if (message.getContent() instanceof FileMessage) {
                Logan.d("RyMessageReceive","服务端 Uri --> " + ((FileMessage) message.getContent()).getFileUrl() + '\n');
            } else if (message.getContent() instanceof CustomizeMessage) {
                CustomizeMessage selfMsg = (CustomizeMessage) message.getContent();

                Logan.d("RyMessageReceive","成功发送自定义消息，它的时间戳: " + selfMsg.getSendTime());
                Logan.d("RyMessageReceive","自定义消息的内容: " + selfMsg.getContent() + '\n');
            }
            acknowledgeMessage(message.getMessageId());
            return false;
        }
    };

    public void init(long uid, Context context) {
        this.userId = uid;
        context.getApplicationContext();
    }

    /** Adds a chat's callback; true when another open chat is already in its room. */
    public boolean setCallback(String roomId, MessageReceiveCallback qxCallback) {
        // Installs the shared listener, which replaces any earlier one. The listener reads
        // callbacks on each message, so removing them stops forwarding but keeps the listener
        // installed.
        RongIMClient.setOnReceiveMessageListener(messageListener);
        boolean joined = callbacks.containsValue(roomId);
        callbacks.put(qxCallback, roomId);
        return joined;
    }

    /** Removes a chat's callback; true when no other open chat is left in its room. */
    public boolean removeCallback(MessageReceiveCallback qxCallback) {
        return !callbacks.containsValue(callbacks.remove(qxCallback));
    }

    private void acknowledgeMessage(int messageId) {
    }
}
