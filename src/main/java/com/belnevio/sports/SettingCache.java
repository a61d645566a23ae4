/*
 * Keeps the push settings of four sports as JSON lists in the private "setting_cache" preferences,
 * one key per sport. Each save replaces the whole list for its key. Each get parses the stored
 * list afresh into a map keyed by each entry's key field.
 */
package com.belnevio.sports;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.collection.SimpleArrayMap;

import com.yb.ballworld.baselib.data.SettingData;

import java.util.List;

/** The push settings per sport (football, basketball, tennis, baseball), kept by key in preferences. */
public class SettingCache {

    public static void saveFootList(List<SettingData> list) { save("foot", list); }
    public static void saveBasketList(List<SettingData> list) { save("basket", list); }
    public static void saveTennisList(List<SettingData> list) { save("tennis", list); }
    public static void saveBaseList(List<SettingData> list) { save("base", list); }
    public static SimpleArrayMap<String, SettingData> getFootSettings() { return get("foot"); }
    public static SimpleArrayMap<String, SettingData> getBasketSettings() { return get("basket"); }
    public static SimpleArrayMap<String, SettingData> getTennisSettings() { return get("tennis"); }
    public static SimpleArrayMap<String, SettingData> getBaseSettings() { return get("base"); }

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("setting_cache", Context.MODE_PRIVATE);
    }

    private static void save(String sport, List<SettingData> list) {
        // apply writes to disk in the background, but a get right after already sees the new list
        // because SharedPreferences updates its in-memory copy at once.
        prefs().edit().putString(sport, Envelope.GSON.toJson(list)).apply();
    }

    private static SimpleArrayMap<String, SettingData> get(String sport) {
        SimpleArrayMap<String, SettingData> map = new SimpleArrayMap<>();
        // A sport never saved reads as "[]", so its map comes back empty rather than null.
        for (SettingData data : JsonParser.parseList(prefs().getString(sport, "[]"), SettingData.class)) {
            // Entries sharing a key collapse into one: the later entry in the list overwrites the
            // earlier.
            map.put(data.key, data);
        }
        return map;
    }
}
