/* Stand-in for the IM SDK's renamed internals (cn.zensaro.biz.j.a): the request body of cmd 84, group approval events. */
package cn.zensaro.biz.j.a;

import com.belnevio.sports.ByteData;

import java.util.Set;

public final class r0 {
    public Set eventIds;
    public int kind;
    public boolean flag;
    public ByteData remark;

    public static a r() {
        return new a();
    }

    public static final class a {
        private final r0 msg = new r0();

        public a m(Set eventIds) {
            msg.eventIds = eventIds;
            return this;
        }

        public a h(int kind) {
            msg.kind = kind;
            return this;
        }

        public a n(boolean flag) {
            msg.flag = flag;
            return this;
        }

        public a k(ByteData remark) {
            msg.remark = remark;
            return this;
        }

        public r0 o() {
            return msg;
        }
    }
}
