/*
 * Sends command 55 naming one message by its server id. On a response with code 0, a background
 * task attaches a retract prompt to the local message and may refresh the conversation's latest
 * message. After that, the code and reason go to a. Only f is marked @Persisted; the conversation
 * g and message h are plain references taken from the constructor and used only in d.
 */
package cn.zensaro.biz.j.c;

import cn.zensaro.biz.j.a.x1;
import cn.jpush.im.android.api.content.PromptContent;

import com.belnevio.sports.BackgroundTask;
import com.belnevio.sports.ConversationManager;
import com.belnevio.sports.Persisted;

import java.util.concurrent.Callable;

public class v extends q {
    /**
     * This string is built once at class load and used as the reason in b.
     */
    private static final String i;

    @Persisted
    long f;
    cn.zensaro.biz.g.c g;
    cn.zensaro.biz.g.h h;

    // Decodes the obfuscated string.
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int pos = 0;
        if (length <= 1 || length > pos) {
            do {
                int keyPos = pos;
                while (true) {
                    char ch = chars[pos];
                    int keyIndex = keyPos % 5;
                    // Each character is XORed with one of five constants, chosen by its position
                    // modulo 5.
                    chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 15 : 11 : 79 : 124 : 110));
                    keyPos++;
                    if (length != 0) {
                        break;
                    }
                    pos = length;
                }
                pos = keyPos;
            } while (length > pos);
        }
        i = new String(chars).intern();
    }

    /**
     * Stores the message id sent in the request, along with the conversation and message that d
     * updates.
     */
    public v(long messageId, long priority, long appKey, cn.zensaro.biz.g.c conversation, cn.zensaro.biz.g.h message) {
        super(55, priority, appKey);
        this.f = messageId;
        this.g = conversation;
        this.h = message;
    }

    @Override
    final p a(long id, String reason) {
        // The request body holds only the message id f.
        x1.a builder = x1.m();
        builder.h(this.f);
        return new p(55, 1, id, reason, builder.k());
    }

    @Override
    public final void b() {
        // Reports code 871201 with the string i.
        c(871201, i);
    }

    @Override
    public final void d(p response) {
        final int code = response.h.j();
        final String s = response.h.l().g();

        BackgroundTask.callInBackground(new Callable() {
            private static final String f;

            // Decodes the obfuscated string.
            static {
                char[] chars = "".toCharArray();
                int length = chars.length;
                int pos = 0;
                if (length <= 1 || length > pos) {
                    do {
                        int keyPos = pos;
                        while (true) {
                            char ch = chars[pos];
                            int keyIndex = keyPos % 5;
                            chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 20 : 21 : 107 : 103 : 87));
                            keyPos++;
                            if (length != 0) {
                                break;
                            }
                            pos = length;
                        }
                        pos = keyPos;
                    } while (length > pos);
                }
                f = new String(chars).intern();
            }

            @Override
            public final Object call() throws Exception {
                // Only code 0 changes local state; every code is still handed to a afterwards.
                if (code == 0) {
                    // The prompt text is this anonymous class's own string f; it is passed with
                    // message h to the conversation's a.
                    PromptContent promptContent = new PromptContent(f, PromptContent.PromptType.message_retract);
                    v.this.g.a(v.this.h, promptContent);
                    // The latest message is refreshed only when its server message id equals h's.
                    // This requires h to have a non-null server message id and the conversation to
                    // have a latest message.
                    if (v.this.h.getServerMessageId().equals(v.this.g.getLatestMessage().getServerMessageId())) {
                        ConversationManager.getInstance().updateLatestMessage(v.this.g.getType(), v.this.g.getTargetId(), v.this.g.getTargetAppKey(), v.this.h);
                    }
                }
                return null;
            }
        }).continueOn(new a(this, code, s), j());
    }

    @Override
    public final void f(String errorMessage) {
        // Reports code 871300 with the given message.
        c(871300, errorMessage);
    }
}
