/*
 * Looks up the framework's status_bar_height dimension by name and returns it in pixels, or 0 when
 * the platform has no such resource.
 */
package com.belnevio.sports;

import android.content.Context;

/**
 * The status bar's height.
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
