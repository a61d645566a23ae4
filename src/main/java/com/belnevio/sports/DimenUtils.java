package com.belnevio.sports;

import android.util.TypedValue;

/** dp to pixels, and dimension resources in pixels, with the application's display metrics. */
public class DimenUtils {

    public static int dp(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                AppContext.getContext().getResources().getDisplayMetrics()));
    }

    public static int dp2px(float dp) {
        return dp(dp);
    }

    public static int dpToPx(int dp) {
        return dp(dp);
    }

    /** A dimension resource in pixels. */
    public static float toPx(int dimenRes) {
        return AppContext.getContext().getResources().getDimension(dimenRes);
    }
}
