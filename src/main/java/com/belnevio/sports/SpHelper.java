/*
 * Reads and writes booleans, ints and strings under caller-given keys in the private
 * "app_settings" preferences, looked up afresh on each call. Getters return the given fallback
 * when the key is absent.
 */
package com.belnevio.sports;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings.
 */
public class SpHelper {

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    /**
     * A key stored with another type makes SharedPreferences throw ClassCastException instead of
     * returning the fallback.
     */
    public static boolean getBoolean(String key, boolean fallback) {
        return prefs().getBoolean(key, fallback);
    }

    public static int getInt(String key, int fallback) {
        return prefs().getInt(key, fallback);
    }

    public static void putInt(String key, int value) {
        // apply saves in the background; a read right after already sees the new value.
        prefs().edit().putInt(key, value).apply();
    }

    public static String getString(String key, String fallback) {
        return prefs().getString(key, fallback);
    }

    /** The saved text, "" when none. */
    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
