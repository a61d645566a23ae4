package com.yb.ballworld.skin;

/**
 * The app's skin state. The app ships one skin, the light one, so dark (night) mode is off.
 */
public class SkinManager {

    private static final SkinManager INSTANCE = new SkinManager();

    private boolean darkMode = false;

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    public boolean isDarkMode() {
        return darkMode;
    }

    /** Night mode is the dark skin. */
    public boolean isNightMode() {
        return darkMode;
    }
}
