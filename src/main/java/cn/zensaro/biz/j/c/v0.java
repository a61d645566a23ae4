/*
 * Sends command 56 with one group member's details: owner, group, member uid, create time, role
 * and optional extra data. On the response, a background task checks for code 0 and role j of 0.
 * When both hold, it builds a member record from h and the value B() returns from the response's
 * q0 body, and adds it to GroupMemberCache under group g. Then the code and reason go to a.
 */
package cn.zensaro.biz.j.c;

import cn.jpush.im.android.api.model.GroupMemberInfo;

import com.belnevio.sports.BackgroundTask;
import com.belnevio.sports.ByteData;
import com.belnevio.sports.GroupMemberCache;
import com.belnevio.sports.Persisted;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public final class v0 extends q {

    /**
     * This string is used as the reason in b.
     */
    private static final String l;

    @Persisted
    long f;
    @Persisted
    long g;
    @Persisted
    long h;
    @Persisted
    long i;
    /**
     * The role value; only 0 lets d add the member to the cache.
     */
    @Persisted
    int j;
    @Persisted
    String k;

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
                    chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 66 : 126 : 17 : 61 : 7));
                    keyPos++;
                    if (length != 0) {
                        break;
                    }
                    pos = length;
                }
                pos = keyPos;
            } while (length > pos);
        }
        l = new String(chars).intern();
    }

    public v0(long ownerId, long groupId, long memberUid, long createTime, int role, String extraData, long appKey, long priority) {
        super(56, priority, appKey);
        this.f = ownerId;
        this.g = groupId;
        this.h = memberUid;
        this.i = createTime;
        this.j = role;
        this.k = extraData;
    }

    @Override
    protected final p a(long id, String reason) {
        // Setters are chained in a fixed order. The extra bytes are added only when k is non-null,
        // so a null k leaves that field unset.
        cn.zensaro.biz.j.a.q0.a builder = cn.zensaro.biz.j.a.q0.C().i(this.g).o(this.h).r(this.i).h(this.j).s(this.f);
        String extra = this.k;
        if (extra != null) {
            builder.m(ByteData.fromString(extra));
        }
        return new p(56, 1, id, reason, builder.n());
    }

    @Override
    public final void b() {
        c(871201, l);
    }

    @Override
    public final void d(p response) {
        // An alias of the response; the background task reads both the code and the q0 body
        // through it.
        final p request = response;//req

        final int code = response.h.j();
        final String s = response.h.l().g();

        BackgroundTask.callInBackground(new Callable() {
            @Override
            public final Object call() throws Exception {
                // The code is read again from the response rather than from the captured code, but
                // both come from response.h.j().
                if (request.h.j() == 0 && j == 0) {
                    long groupID = g;
                    // A map keyed by uid holds this single member, in the form addMembers takes.
                    Map hashMap = new LinkedHashMap();
                    GroupMemberInfo memberInfo = new cn.zensaro.biz.g.g(h, ((cn.zensaro.biz.j.a.q0) request.g()).B());
                    hashMap.put(memberInfo.getUid(), memberInfo);
                    GroupMemberCache.getInstance().addMembers(groupID, hashMap);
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
