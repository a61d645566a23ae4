package com.belnevio.sports;

import android.text.TextUtils;

import java.util.List;

/** The text of nested tabs, joined. */
public class TabTextUtil {
    public static String join(String separator, List<String> parts) {
        return TextUtils.join(separator, parts);
    }
}
