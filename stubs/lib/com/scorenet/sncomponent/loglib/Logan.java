// Stand-in for the in-house log component Logan (com.scorenet.sncomponent.loglib.Logan), which is
// not available here: writes its lines to the Android log.
package com.scorenet.sncomponent.loglib;

import android.util.Log;

public class Logan {

    public static void d(String msg) {
        Log.d("Logan", msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, String sub, String msg) {
        Log.d(tag, sub + " " + msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
