/* Stand-in for the IM SDK's renamed internals (cn.zensaro.biz.j.a): the request body of cmd 55 (retract), a message id. */
package cn.zensaro.biz.j.a;

public final class x1 {
    public long msgId;

    public static a m() {
        return new a();
    }

    public static final class a {
        private final x1 msg = new x1();

        public a h(long msgId) {
            msg.msgId = msgId;
            return this;
        }

        public x1 k() {
            return msg;
        }
    }
}
