package com.belnevio.sports;

/** The app's settings read at run time. */
public class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** The site the video streams are played for (sent as Referer with robot streams): the base URL. */
    public String getVideoPlayUrl() {
        return AppContext.getBaseUrl();
    }
}
