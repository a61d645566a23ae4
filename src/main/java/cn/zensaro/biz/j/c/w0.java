/*
 * Sends command 84 with the event ids of a collection of group approval events, plus an int, a
 * boolean and an optional string. The constructor fixes these at 0, false and null. The response
 * handler does no local work; it only passes the code and reason to a through the background
 * chain. b and f report a fixed or given error through c.
 */
package cn.zensaro.biz.j.c;

import cn.jpush.im.android.api.event.GroupApprovalEvent;

import com.belnevio.sports.BackgroundTask;
import com.belnevio.sports.ByteData;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

public final class w0 extends q {

    private static final String j;

    /**
     * These are the events to answer. They are iterated only when the request is built, so the
     * collection must be non-null by then.
     */
    Collection<GroupApprovalEvent> f;
    String h;
    int g;
    boolean i;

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
                    chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 88 : 20 : 127 : 89 : 111));
                    keyPos++;
                    if (length != 0) {
                        break;
                    }
                    pos = length;
                }
                pos = keyPos;
            } while (length > pos);
        }
        j = new String(chars).intern();
    }

    public w0(Collection<GroupApprovalEvent> collection, long priority, long appKey) {
        super(84, priority, appKey);
        this.f = collection;
        this.h = null;
        this.g = 0;
        this.i = false;
    }

    @Override
    final p a(long id, String reason) {
        // A HashSet drops duplicate ids, so two events sharing an id send it once.
        Set eventIds = new HashSet();
        for (GroupApprovalEvent eventId : this.f) {
            eventIds.add(eventId.getEventId());
        }
        cn.zensaro.biz.j.a.r0.a builder = cn.zensaro.biz.j.a.r0.r().m(eventIds).h(this.g).n(this.i);
        String remark = this.h;
        if (remark != null) {
            builder.k(ByteData.fromString(remark));
        }
        return new p(84, 1, id, reason, builder.o());
    }

    @Override
    public final void b() {
        // Reports code 871201 with the string j.
        c(871201, j);
    }

    @Override
    public final void d(p response) {
        // The empty background step keeps this request on the same continueOn path, so a still
        // runs with the code and reason.
        BackgroundTask.callInBackground(new Callable() {
            @Override
            public final Object call() throws Exception {
                //none
                return null;
            }
        }).continueOn(new a(this, response.h.j(), response.h.l().g()), j());
    }

    @Override
    public final void f(String errorMessage) {
        // Reports code 871300 with the given message.
        c(871300, errorMessage);
    }
}
