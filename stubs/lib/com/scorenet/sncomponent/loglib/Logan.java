/*
 * Stand-in for the Logan log component (com.scorenet.sncomponent.loglib): writes to Android's
 * Log under the tag "Logan" (or the tag given) instead of an encrypted log file.
 */
package com.scorenet.sncomponent.loglib;

import android.util.Log;

public final class Logan {

    private Logan() {
    }

    /** The parts joined with spaces. */
    public static void d(String... parts) {
        Log.d("Logan", String.join(" ", parts));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
