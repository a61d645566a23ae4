package com.belnevio.sports;

/** dp to pixels with the application's display metrics. */
public class DensityUtils {

    public static int dp(int dp) {
        return DimenUtils.dp(dp);
    }

    public static int dp2px(float dp) {
        return DimenUtils.dp(dp);
    }

    public static int dp2px(int dp) {
        return DimenUtils.dp(dp);
    }

    public static int dpToPx(int dp) {
        return DimenUtils.dp(dp);
    }
}
