/* Stand-in for the IM SDK's renamed internals (cn.zensaro.biz.j.a): the request body of cmd 31, a group id. */
package cn.zensaro.biz.j.a;

public final class c2 {
    public long groupId;

    public static a m() {
        return new a();
    }

    public static final class a {
        private final c2 msg = new c2();

        public a h(long groupId) {
            msg.groupId = groupId;
            return this;
        }

        public c2 k() {
            return msg;
        }
    }
}
