package com.belnevio.sports;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.yb.ballworld.baselib.data.UserAnchor;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.data.UserWealth;

/**
 * Who is signed in: the token the backend issued at sign-in (sent with every request) and the
 * user's profile, anchor record and wealth level, kept in SharedPreferences between starts. The
 * profile object is shared: callers change it in place and save it back with setUserInfo.
 */
public final class UserManager {

    private static final String PREFS = "user_manager";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_INFO = "user_info";
    private static final String KEY_ANCHOR = "user_anchor";
    private static final String KEY_WEALTH = "user_wealth";
    private static final Gson GSON = new Gson();

    /** The application the values were read for (a new one, as in each test, reads them again). */
    private static Context loadedFor;
    private static String token;
    private static UserInfo userInfo;
    private static UserAnchor userAnchor;
    private static UserWealth userWealth;

    private UserManager() {
    }

    /** Signed in: a token and a profile are kept. */
    public static synchronized boolean isLogin() {
        load();
        return token != null && !token.isEmpty() && userInfo != null;
    }

    public static synchronized String getToken() {
        load();
        return token;
    }

    /** The signed-in user's id, 0 when signed out. */
    public static synchronized long getUserId() {
        load();
        return userInfo == null ? 0 : userInfo.getUid();
    }

    public static synchronized UserInfo getUserInfo() {
        load();
        return userInfo;
    }

    public static synchronized void setUserInfo(UserInfo info) {
        load();
        userInfo = info;
        save(KEY_INFO, info);
    }

    public static synchronized boolean isVip() {
        load();
        return userInfo != null && userInfo.isVip();
    }

    public static synchronized UserAnchor getUserAnchor() {
        load();
        return userAnchor;
    }

    public static synchronized void setUserAnchor(UserAnchor anchor) {
        load();
        userAnchor = anchor;
        save(KEY_ANCHOR, anchor);
    }

    public static synchronized UserWealth getUserWealth() {
        load();
        return userWealth;
    }

    public static synchronized void setUserWealth(UserWealth wealth) {
        load();
        userWealth = wealth;
        save(KEY_WEALTH, wealth);
    }

    /** Keeps the token and profile of a sign-in; the anchor record and wealth of an earlier user go. */
    public static synchronized void login(String newToken, UserInfo info) {
        load();
        token = newToken;
        userInfo = info;
        userAnchor = null;
        userWealth = null;
        prefs().edit().clear().putString(KEY_TOKEN, newToken).putString(KEY_INFO, GSON.toJson(info)).apply();
    }

    /** Forgets the signed-in user. */
    public static synchronized void logout() {
        load();
        token = null;
        userInfo = null;
        userAnchor = null;
        userWealth = null;
        prefs().edit().clear().apply();
    }

    private static void load() {
        if (loadedFor == AppContext.getContext()) {
            return;
        }
        loadedFor = AppContext.getContext();
        SharedPreferences prefs = prefs();
        token = prefs.getString(KEY_TOKEN, null);
        userInfo = read(prefs, KEY_INFO, UserInfo.class);
        userAnchor = read(prefs, KEY_ANCHOR, UserAnchor.class);
        userWealth = read(prefs, KEY_WEALTH, UserWealth.class);
    }

    private static <T> T read(SharedPreferences prefs, String key, Class<T> type) {
        String json = prefs.getString(key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }

    private static void save(String key, Object value) {
        if (value == null) {
            prefs().edit().remove(key).apply();
        } else {
            prefs().edit().putString(key, GSON.toJson(value)).apply();
        }
    }

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
