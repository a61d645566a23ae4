package com.belnevio.sports;

import android.graphics.Typeface;

/** The typeface for numbers (amounts, scores, counts): the system bold face. */
public class FontUtils {

    public static Typeface getTypeface() {
        return Typeface.DEFAULT_BOLD;
    }

    public static Typeface getNumberTypeface() {
        return getTypeface();
    }
}
