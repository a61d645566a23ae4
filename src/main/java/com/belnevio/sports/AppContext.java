package com.belnevio.sports;

import android.app.Application;
import android.content.Context;

import com.yb.ballworld.R;

/**
 * The application context and its settings. The backend's base URL is the string resource
 * {@code base_url}; the system property {@code base_url} overrides it (the start command and
 * the tests point it at the backend stand-in).
 */
public class AppContext {

    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Context getContext() {
        return app;
    }

    public static String getBaseUrl() {
        return System.getProperty("base_url", app.getString(R.string.base_url));
    }
}
