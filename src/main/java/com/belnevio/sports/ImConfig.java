/*
 * Gives one shared instance that reads the IM app key from string resources on each call.
 */
package com.belnevio.sports;

import com.yb.ballworld.R;

/**
 * The IM settings: the app key.
 */
public class ImConfig {

    private static final ImConfig INSTANCE = new ImConfig();

    public static ImConfig getInstance() {
        return INSTANCE;
    }

    public String getAppKey() {
        return AppContext.getContext().getString(R.string.im_app_key);
    }
}
