/* Stand-in for the IM SDK's renamed internals (cn.zensaro.biz.k): the global result callback: each finished request's code and reason go to the listener set. */
package cn.zensaro.biz.k;

import java.util.function.BiConsumer;

public final class e {
    private static final e INSTANCE = new e();
    private volatile BiConsumer<Integer, String> listener = (code, reason) -> { };

    public static e a() {
        return INSTANCE;
    }

    public void setListener(BiConsumer<Integer, String> listener) {
        this.listener = listener;
    }

    public void b(int code, String reason) {
        listener.accept(code, reason);
    }
}
