/* Stand-in for the IM SDK's renamed internals (com.belnevio.sports): the SDK log, written to Android's Log. */
package com.belnevio.sports;

import android.util.Log;

public final class LogUtil {
    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
