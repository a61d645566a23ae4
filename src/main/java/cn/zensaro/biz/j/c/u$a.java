/*
 * Runs after the background step started in u.m and reads that step's Message result. A null
 * result is logged and nothing else happens. Otherwise it reports the captured code and reason
 * through cn.zensaro.biz.k.e.a().b and removes the request's id from PendingRequests.ids. The
 * three constructor values are fixed when u.m creates the continuation, before the background step
 * runs.
 */
package cn.zensaro.biz.j.c;

import cn.jpush.im.android.api.model.Message;

import com.belnevio.sports.BackgroundTask;
import com.belnevio.sports.LogUtil;
import com.belnevio.sports.PendingRequests;
import com.belnevio.sports.TaskContinuation;

final class u$a implements TaskContinuation {
    /**
     * Holds two strings built once at class load: index 1 is the first logging argument and index
     * 0 the second, used when the result is null.
     */
    private static final String[] d;

    // Decodes the obfuscated string table.
    static {
        String[] decoded = new String[2];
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
                        // position modulo 5, so the key repeats every five characters.
                        chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 102 : 1 : 70 : 26 : 9));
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
                    // stage starts at -1, so the first finished string fills slot 0 and the loop
                    // restarts for slot 1. The second, seen with stage 0, fills slot 1 and
                    // publishes the array to d.
                    if (stage != 0) {
                        decoded[slot] = value;
                        stage = 0;
                        slot = 1;
                        encoded = "";
                        break;
                    }
                    decoded[slot] = value;
                    d = decoded;
                    break outer;
                }
                pending = 1;
            }
        }
    }

    /**
     * The owning request; its a_4 field is the key removed from PendingRequests.ids.
     */
    final u this$0;
    /**
     * The result code and reason were read from the response before the background step began, and
     * they are forwarded unchanged.
     */
    final int val$a;
    final String val$b;

    u$a(u task, int code, String reason) {
        this.this$0 = task;
        this.val$a = code;
        this.val$b = reason;
    }

    @Override
    public final Object then(BackgroundTask task) throws Exception {
        // The cast relies on the preceding step being the Callable<Message> from u.m, which
        // returns null when its message argument was null.
        Message msg = (Message) task.getResult();
        // On a null result the pending id stays in place and no result is reported.
        if (msg == null) {
            LogUtil.debug(d[1], d[0]);
            return null;
        }
        cn.zensaro.biz.k.e.a().b(val$a, val$b);
        PendingRequests.ids.remove(Long.valueOf(this$0.a_4));
        return null;
    }
}
