/* Stand-in for the Logan log library (not served): lines go to the Android log. */
package com.scorenet.sncomponent.loglib;

import android.util.Log;

public class Logan {
    public static void d(String text) {
        Log.d("Logan", text);
    }
}
