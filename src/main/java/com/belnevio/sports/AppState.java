package com.belnevio.sports;

/** The app as a whole: whether it is in the foreground, and its configuration. */
public class AppState {

    private static final AppState INSTANCE = new AppState();
    private final AppConfig appConfig = new AppConfig();

    public static AppState getInstance() {
        return INSTANCE;
    }

    public static boolean isAppForeground() {
        return ActivityStack.isForeground();
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public static class AppConfig {
        public String getMainActivityName() {
            return "com.yb.ballworld.MainActivity";
        }
    }
}
