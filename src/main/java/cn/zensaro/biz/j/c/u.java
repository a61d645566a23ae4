/*
 * Sends chat messages and applies the outcome to the local conversation. m takes a server response
 * and does its work on a background task: it reads the server message id, timestamp and receiver
 * count for the message's target type, then updates the message's status and data in the
 * conversation found through ConversationManager. After that it chains u$a to report the result
 * and drop the pending id. n handles a failure with a known code and o handles a cancellation;
 * both do the same status, report and pending-id steps synchronously on the calling thread.
 */
package cn.zensaro.biz.j.c;

import cn.zensaro.biz.j.a.t1;
import cn.zensaro.biz.j.a.y1;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;

import com.belnevio.sports.BackgroundTask;
import com.belnevio.sports.ConversationManager;
import com.belnevio.sports.LogUtil;
import com.belnevio.sports.PendingRequests;

import java.util.concurrent.Callable;

public abstract class u extends q {

    /**
     * Holds three strings: index 0 is the logging tag, index 1 the message when no conversation is
     * found, and index 2 the message when the message argument is null.
     */
    private static final String[] f;

    // Decodes the obfuscated string table.
    static {
        String[] decoded = new String[3];
        String encoded = "";
        int stage = -1;
        int slot = 0;
        outer: while (true) {
            char[] chars = encoded.toCharArray();
            int length;
            int size = length = chars.length;
            int pos = 0;
            int pending;
            if (size <= 1) {
                pending = 1;
            } else {
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int keyPos = pos;
                    while (true) {
                        char ch = chars[pos];
                        int keyIndex = keyPos % 5;
                        // Each character is XORed with one of five constants, chosen by its
                        // position modulo 5.
                        chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 119 : 82 : 123 : 115 : 95));
                        keyPos++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = keyPos;
                    pending = 0;
                    continue;
                }
                if (length <= pos) {
                    String value = new String(chars).intern();
                    // stage moves from -1 to 0 to 1 while slot goes 0, 1, 2. The third string,
                    // seen with stage 1, fills slot 2 and publishes the array to f.
                    if (stage != 0) {
                        if (stage == 1) {
                            decoded[slot] = value;
                            f = decoded;
                            break outer;
                        }
                        decoded[slot] = value;
                        encoded = "";
                        stage = 0;
                        slot = 1;
                    } else {
                        decoded[slot] = value;
                        encoded = "";
                        stage = 1;
                        slot = 2;
                    }
                    break;
                }
                pending = 1;
            }
        }
    }

    /**
     * Passes the command number, priority and app key straight to q in that order; u fixes no
     * command number of its own.
     */
    public u(int cmd, long priority, long appKey) {
        super(cmd, priority, appKey);
    }

    /**
     * The result code and reason are read on the calling thread. The conversation update then runs
     * on a background task, with u$a chained after it, so reporting and pending-id removal happen
     * only after the local update. response.g() must hold the result class that matches the
     * message's target type.
     */
    final void m(final p response, final Message message, final MessageSendingOptions messageSendingOptions) {
        final int code = response.h.j();
        final String reason = response.h.l().g();

        BackgroundTask.callInBackground(new Callable<Message>() {
            // Holds six strings. Index 1 is the logging tag for every log call below; the others
            // are messages or prefixes placed before numbers.
            private static final String[] h;

            // Decodes the obfuscated string table.
            static {
                String[] decoded = new String[6];
                String encoded = "";
                int stage = -1;
                int slot = 0;
                outer: while (true) {
                    char[] chars = encoded.toCharArray();
                    int length;
                    int size = length = chars.length;
                    int pos = 0;
                    int pending;
                    if (size <= 1) {
                        pending = 1;
                    } else {
                        pending = 0;
                    }
                    while (true) {
                        if (pending != 0) {
                            int keyPos = pos;
                            while (true) {
                                char ch = chars[pos];
                                int keyIndex = keyPos % 5;
                                // The key defaults to 115, which covers positions 2 and 3 modulo
                                // 5; position 0 uses 93, position 1 uses 30 and position 4 uses
                                // 92.
                                int key = 115;
                                if (keyIndex != 0) {
                                    if (keyIndex != 1) {
                                        if (keyIndex != 2 && keyIndex != 3) {
                                            key = 92;
                                        }
                                    } else {
                                        key = 30;
                                    }
                                } else {
                                    key = 93;
                                }
                                chars[pos] = (char) (ch ^ key);
                                keyPos++;
                                if (length != 0) {
                                    break;
                                }
                                pos = length;
                            }
                            pos = keyPos;
                            pending = 0;
                            continue;
                        }
                        if (length <= pos) {
                            String value = new String(chars).intern();
                            // stage goes -1, 0, 1, 2, 3, 4 while slot goes 0 through 5. Stage -1
                            // fills slot 0, and the string finished with stage 4 fills slot 5 and
                            // publishes h.
                            if (stage != 0) {
                                if (stage != 1) {
                                    if (stage != 2) {
                                        if (stage != 3) {
                                            if (stage == 4) {
                                                decoded[slot] = value;
                                                h = decoded;
                                                break outer;
                                            }
                                            decoded[slot] = value;
                                            encoded = "";
                                            stage = 0;
                                            slot = 1;
                                        } else {
                                            decoded[slot] = value;
                                            slot = 5;
                                            encoded = "";
                                            stage = 4;
                                        }
                                    } else {
                                        decoded[slot] = value;
                                        encoded = "";
                                        stage = 3;
                                        slot = 4;
                                    }
                                } else {
                                    decoded[slot] = value;
                                    encoded = "";
                                    stage = 2;
                                    slot = 3;
                                }
                            } else {
                                decoded[slot] = value;
                                encoded = "";
                                stage = 1;
                                slot = 2;
                            }
                            break;
                        }
                        pending = 1;
                    }
                }
            }

            @Override
            public final Message call() throws Exception {
                // A null message gives a null result, which makes u$a skip reporting and leave the
                // pending id.
                if (message == null) {
                    LogUtil.warn(h[1], h[4]);
                    return null;
                }

                // These defaults of 0, 0 and 1 stay for any target type not listed below. Only
                // group results supply a receiver count, so single and chatroom read receipts use
                // 1.
                long serverMsgId = 0;
                long timestamp = 0;
                int receiverCount = 1;
                // Each case casts response.g() to its own result class; a mismatch throws
                // ClassCastException inside the background task.
                switch (message.getTargetType()) {
                    case single:
                        y1 singleResult = (y1) response.g();
                        serverMsgId = singleResult.q();
                        timestamp = singleResult.s();
                        break;
                    case group:
                        t1 groupResult = (t1) response.g();
                        serverMsgId = groupResult.r();
                        timestamp = groupResult.t();
                        receiverCount = groupResult.y();
                        break;
                    case chatroom:
                        cn.zensaro.biz.j.a.m chatroomResult = (cn.zensaro.biz.j.a.m) response.g();
                        serverMsgId = chatroomResult.p();
                        timestamp = chatroomResult.r();
                        break;
                }

                cn.zensaro.biz.g.c conversation = ConversationManager.getInstance().getConversation(message.getTargetType(), message.getTargetID(), message.getTargetAppKey());
                // With no conversation, nothing local is updated. The message is still returned,
                // so u$a still reports the code and clears the pending id.
                if (conversation == null) {
                    LogUtil.warn(h[1], h[0]);
                } else {
                    // Code 0 is success. Status, server id and timestamp are set in that order.
                    // The receiver count is applied only when the sending options ask for read
                    // receipts. The call with the server id and timestamp on the conversation
                    // comes last.
                    if (code == 0) {
                        conversation.a(message, MessageStatus.send_success);
                        conversation.a(message, Long.valueOf(serverMsgId));
                        conversation.a(message, timestamp);
                        MessageSendingOptions options = messageSendingOptions;
                        if (options != null && options.isNeedReadReceipt()) {
                            conversation.a(message, receiverCount, timestamp);
                        }
                        conversation.a(serverMsgId, timestamp);
                        String TAG = h[1];
                        String prefix = h[2];
                        LogUtil.info(TAG, prefix + serverMsgId + h[3] + timestamp);
                    } else {
                        // Any non-zero code marks the message failed and logs that code; the
                        // server id and timestamp read above are not applied.
                        conversation.a(message, MessageStatus.send_fail);
                        String TAG = h[1];
                        String prefix = h[5];
                        LogUtil.error(TAG, prefix + code);
                    }
                    // With no latest message, nothing is refreshed.
                    Message latesMessage = conversation.getLatestMessage();
                    if (latesMessage != null) {
                        // The latest message is replaced when it has the same id or was created no
                        // later. For example, a latest message created at 100 and this one at 120
                        // qualifies, because 100 <= 120. The cast requires the message to be a
                        // cn.zensaro.biz.g.h.
                        if (latesMessage.getId() == message.getId() || latesMessage.getCreateTime() <= message.getCreateTime()) {
                            ConversationManager.getInstance().updateLatestMessage(conversation.getType(), conversation.getTargetId(), conversation.getTargetAppKey(), (cn.zensaro.biz.g.h) message);
                        }
                    }
                }

                return message;
            }
        }).continueWith(new u$a(this, code, reason));
    }

    /**
     * Handles a failure without a server response. It marks the message send_fail when its
     * conversation exists, then reports the given code and reason and removes the pending id. A
     * null message returns early, without reporting or removing the id.
     */
    final void n(final Message message, int code, String reason) {
        if (message == null) {
            LogUtil.warn(f[0], f[2]);
            return;
        }
        cn.zensaro.biz.g.c conversation = ConversationManager.getInstance().getConversation(message.getTargetType(), message.getTargetID(), message.getTargetAppKey());
        if (conversation != null) {
            conversation.a(message, MessageStatus.send_fail);
        } else {
            LogUtil.warn(f[0], f[1]);
        }
        cn.zensaro.biz.k.e.a().b(code, reason);
        PendingRequests.ids.remove(Long.valueOf(this.a_4));
    }

    /**
     * Works like n but marks the message send_cancelled, and it always reports the fixed code
     * 871327 with the given reason.
     */
    final void o(Message message, String reason) {
        if (message == null) {
            LogUtil.warn(f[0], f[2]);
            return;
        }
        cn.zensaro.biz.g.c conversation = ConversationManager.getInstance().getConversation(message.getTargetType(), message.getTargetID(), message.getTargetAppKey());
        if (conversation != null) {
            conversation.a(message, MessageStatus.send_cancelled);
        } else {
            LogUtil.warn(f[0], f[1]);
        }
        cn.zensaro.biz.k.e.a().b(871327, reason);
        PendingRequests.ids.remove(Long.valueOf(this.a_4));
    }
}
