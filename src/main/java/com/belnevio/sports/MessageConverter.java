package com.belnevio.sports;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.yb.ballworld.baselib.data.live.ChatMsgBody;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * An IM message for the chat list: a text message carries its ChatMsgBody as JSON. Anything else,
 * or text that is no such JSON, gives null.
 */
public class MessageConverter {

    private static final Gson GSON = new Gson();

    public static ChatMsgBody convert(Message message) {
        if (!(message.getContent() instanceof TextMessage)) {
            return null;
        }
        try {
            return GSON.fromJson(((TextMessage) message.getContent()).getContent(), ChatMsgBody.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
