package com.yb.ballworld.skin;

import android.content.Context;
import android.content.SharedPreferences;

import com.belnevio.sports.AppContext;
import com.belnevio.sports.HttpCall;
import com.belnevio.sports.HttpRequest;
import com.belnevio.sports.ObjectParser;
import com.belnevio.sports.SkinBean;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.common.callback.ApiCallback;

/**
 * The app's skin state. The app ships one skin, the light one, so dark (night) mode is off. The
 * skin the user picked from the skin list is kept between starts; changing it is announced on
 * KEY_SKIN_CHANGE with the skin's name ("" for the default skin).
 */
public class SkinManager {

    private static final SkinManager INSTANCE = new SkinManager();
    private static final String PREFS = "skin_manager";
    private static final String KEY_CURRENT = "current_skin";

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

    /** The skins on offer, as the JSON array the backend sends. */
    public void requestSkinList(ApiCallback<String> callback) {
        new HttpCall(HttpRequest.get("/skin/list")).enqueue(new ObjectParser<String>(String.class), callback);
    }

    /** The skin picked last, or null while the default skin is on. */
    public SkinBean getCurrentSkin() {
        String json = prefs().getString(KEY_CURRENT, null);
        return json == null ? null : new Gson().fromJson(json, SkinBean.class);
    }

    public void changeSkin(SkinBean skin) {
        prefs().edit().putString(KEY_CURRENT, new Gson().toJson(skin)).apply();
        LiveEventBus.get("KEY_SKIN_CHANGE").post(skin.name);
    }

    public void resetDefaultSkin() {
        prefs().edit().remove(KEY_CURRENT).apply();
        LiveEventBus.get("KEY_SKIN_CHANGE").post("");
    }

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
