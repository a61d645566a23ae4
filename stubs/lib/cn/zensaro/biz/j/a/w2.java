/* Stand-in for the IM SDK's renamed internals (cn.zensaro.biz.j.a): the request body of cmd 23, a content. */
package cn.zensaro.biz.j.a;

import com.belnevio.sports.ByteData;

public final class w2 {
    public ByteData content;

    public static a j() {
        return new a();
    }

    public static final class a {
        private final w2 msg = new w2();

        public a j(ByteData content) {
            msg.content = content;
            return this;
        }

        public w2 k() {
            return msg;
        }
    }
}
