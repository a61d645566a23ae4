/*
 * Sends command 31 carrying one group id. On the response, a background task sets that group's
 * flag in GroupManager; after that, the code and reason go to a, with j() passed to continueOn.
 * The flag is set only for a non-zero group id with code 0 or 831001. Any other outcome is logged
 * as a warning that includes the code.
 */
package cn.zensaro.biz.j.c;

import cn.zensaro.biz.j.a.c2;

import com.belnevio.sports.BackgroundTask;
import com.belnevio.sports.GroupManager;
import com.belnevio.sports.LogUtil;
import com.belnevio.sports.Persisted;

import java.util.concurrent.Callable;

public final class u0 extends t {

    /**
     * The group id sent in the request; a value of 0 makes the response handler skip the flag
     * update.
     */
    @Persisted
    long g;

    public u0(long groupId, long appKey, long priority) {
        // The constructor takes the app key before the priority, but q receives the priority
        // first; the number 31 matches the one used in a.
        super(31, priority, appKey);
        this.g = groupId;
    }

    /**
     * Builds a request body holding only the group id, wrapped in a p with command 31, 1, and the
     * given id and reason.
     */
    @Override
    final p a(long id, String reason) {
        c2.a builder = c2.m();
        builder.h(this.g);
        return new p(31, 1, id, reason, builder.k());
    }

    @Override
    public final void d(p response) {
        final int code = response.h.j();
        final String reason = response.h.l().g();
        BackgroundTask.callInBackground(new Callable() {
            // Holds two strings: index 0 is the logging tag and index 1 the prefix placed before
            // the code in the warning.
            private static final String[] f;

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
                                chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 121 : 9 : 4 : 76 : 11));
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
                            // The first finished string fills slot 0 and the loop restarts. The
                            // second, seen with stage 0, fills slot 1 and publishes f.
                            if (stage != 0) {
                                decoded[slot] = value;
                                stage = 0;
                                slot = 1;
                                encoded = "";
                                break;
                            }
                            decoded[slot] = value;
                            f = decoded;
                            break outer;
                        }
                        pending = 1;
                    }
                }
            }

            @Override
            public final Object call() throws Exception {
                // The step is skipped when g is 0 or the code is neither 0 nor 831001. For
                // example, code 831001 with g equal to 5 still sets the flag for group 5.
                if (0 == g || code != 0 && 831001 != code) {
                    String tag = f[0];
                    String prefix = f[1];
                    LogUtil.warn(tag, prefix + code);
                    return null;
                }
                GroupManager.getInstance().setGroupFlag(g, true);
                return null;
            }
        }).continueOn(new a(this, code, reason), j());
    }
}
