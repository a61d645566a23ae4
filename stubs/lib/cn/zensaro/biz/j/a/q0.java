/* Stand-in for the IM SDK's renamed internals (cn.zensaro.biz.j.a): the body of cmd 56, a group member. */
package cn.zensaro.biz.j.a;

import com.belnevio.sports.ByteData;

public final class q0 {
    public long groupId;
    public long memberUid;
    public long createTime;
    public int role;
    public long ownerId;
    public ByteData extra;

    public static a C() {
        return new a();
    }

    public ByteData B() {
        return extra;
    }

    public static final class a {
        private final q0 msg = new q0();

        public a i(long groupId) {
            msg.groupId = groupId;
            return this;
        }

        public a o(long memberUid) {
            msg.memberUid = memberUid;
            return this;
        }

        public a r(long createTime) {
            msg.createTime = createTime;
            return this;
        }

        public a h(int role) {
            msg.role = role;
            return this;
        }

        public a s(long ownerId) {
            msg.ownerId = ownerId;
            return this;
        }

        public a m(ByteData extra) {
            msg.extra = extra;
            return this;
        }

        public q0 n() {
            return msg;
        }
    }
}
