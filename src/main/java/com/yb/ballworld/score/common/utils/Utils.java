package com.yb.ballworld.score.common.utils;

import android.text.TextUtils;

/** Score helpers. */
public class Utils {

    /** The name in the language (0 simplified, 1 traditional, 2 English), the simplified one if missing. */
    public static String getName(int language, String cn, String en, String zht, int sportType, int type) {
        String name = language == 1 ? zht : language == 2 ? en : cn;
        return TextUtils.isEmpty(name) ? cn : name;
    }
}
