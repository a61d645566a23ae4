package com.belnevio.sports;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * An anchor's own stream: the source is a JSON object of quality name to address, e.g.
 * {"原画质": "…", "高清": "…"}.
 */
public class NormalLiveVideoManager extends LiveVideoManager {

    @Override
    public String getUrlByQuality(String qualityName) {
        try {
            JsonObject qualities = JsonParser.parseString(source).getAsJsonObject();
            return qualities.has(qualityName) ? qualities.get(qualityName).getAsString() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
