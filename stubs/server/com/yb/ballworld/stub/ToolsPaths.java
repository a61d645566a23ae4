/*
 * Backend stand-in: the skin list and the ball-ticket transactions of the signed-in user, seeded
 * from tools.json beside data.json.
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
        // a page (pageNum, pageSize) of the signed-in user's ticket transactions, newest first
        s.on("/qiutx-usercenter/ticket/list", r -> {
            long uid = s.user(r).get("uid").getAsLong();
            JsonArray mine = new JsonArray();
            for (JsonElement record : s.state.getAsJsonArray("ticketRecords")) {
                if (record.getAsJsonObject().get("uid").getAsLong() == uid) {
                    mine.add(record);
                }
            }
            int pageNum = Math.max(1, r.intParam("pageNum", 1));
            int pageSize = Math.max(1, r.intParam("pageSize", 15));
            JsonArray list = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(mine.size(), pageNum * pageSize); i++) {
                list.add(mine.get(mine.size() - 1 - i));
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("pageNum", pageNum);
            page.addProperty("pages", (mine.size() + pageSize - 1) / pageSize);
            return page;
        });
    }
}
