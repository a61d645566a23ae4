/* Stand-in for the IM SDK's renamed internals (cn.zensaro.biz.k): the global result callback; each finished request's code and reason are logged. */
package cn.zensaro.biz.k;

import android.util.Log;

public final class e {
    private static final e INSTANCE = new e();

    public static e a() {
        return INSTANCE;
    }

    public void b(int code, String reason) {
        Log.i("ImResult", code + " " + reason);
    }
}
