package com.belnevio.sports;

import android.graphics.Typeface;

/** The typeface for numbers; the same face as {@link FontUtils}. */
public class FontHelper {

    public static Typeface getTypeface() {
        return FontUtils.getTypeface();
    }

    public static Typeface getNumberTypeface() {
        return FontUtils.getTypeface();
    }
}
