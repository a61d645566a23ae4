package com.yb.ballworld.score.common.utils;

import android.text.TextUtils;

import java.util.Locale;

/** Formats odds for display. */
public class MatchIndexUtil {

    /** European odds with two decimals; "-" when there are none, the text as it is when not a number. */
    public static String getOZ(String odds) {
        if (TextUtils.isEmpty(odds)) {
            return "-";
        }
        try {
            return String.format(Locale.US, "%.2f", Double.parseDouble(odds));
        } catch (NumberFormatException e) {
            return odds;
        }
    }
}
