/*
 * Backend stand-in: the skin list, seeded from tools.json beside data.json.
 */
package com.yb.ballworld.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class ToolsPaths {

    static void register(StubServer s) {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                ToolsPaths.class.getResourceAsStream("/tools.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String key : seed.keySet()) {
            s.state.add(key, seed.get(key));
        }
        // the skins a user may pick: those switched on
        s.on("/skin/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement skin : s.state.getAsJsonArray("skins")) {
                if (skin.getAsJsonObject().get("enabled").getAsBoolean()) {
                    out.add(skin);
                }
            }
            return out;
        });
    }
}
