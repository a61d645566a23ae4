/* Stand-in for the IM SDK's renamed internals (cn.zensaro.biz.j.a): the request body of cmd 66: target, mode and value. */
package cn.zensaro.biz.j.a;

public final class m1 {
    public long targetId;
    public int mode;
    public int value;

    public static a p() {
        return new a();
    }

    public static final class a {
        private final m1 msg = new m1();

        public a n(int value) {
            msg.value = value;
            return this;
        }

        public a i(long targetId) {
            msg.targetId = targetId;
            return this;
        }

        public a h(int mode) {
            msg.mode = mode;
            return this;
        }

        public m1 m() {
            return msg;
        }
    }
}
