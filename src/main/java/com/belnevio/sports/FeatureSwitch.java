package com.belnevio.sports;

import android.content.Context;

/** Feature switches, kept in the preferences "feature_switch". */
public class FeatureSwitch {

    public static boolean isEnabled(String key, boolean fallback) {
        return AppContext.getContext().getSharedPreferences("feature_switch", Context.MODE_PRIVATE).getBoolean(key, fallback);
    }
}
