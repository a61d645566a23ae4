/*
 * Backend stand-in: the information articles (one by id, those of a type) and the install
 * attribution reports of both channels, which are recorded as they arrive; seeded from
 * platform.json beside data.json.
 */
package com.yb.ballworld.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class PlatformPaths {

    static void register(StubServer s) {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                PlatformPaths.class.getResourceAsStream("/platform.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String key : seed.keySet()) {
            s.state.add(key, seed.get(key));
        }
        s.on("/info/detail", r -> {
            for (JsonElement info : s.state.getAsJsonArray("infos")) {
                if (info.getAsJsonObject().get("id").getAsInt() == r.intParam("id", -1)) {
                    return info;
                }
            }
            throw new StubServer.Failure(404, "no such article");
        });
        s.on("/info/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement info : s.state.getAsJsonArray("infos")) {
                if (info.getAsJsonObject().get("type").getAsInt() == r.intParam("type", -1)) {
                    out.add(info);
                }
            }
            return out;
        });
        // a report (JSON {event, eventType, params}) kept with its channel; the answer is how many
        // reports the channel has
        s.on("/report/event", r -> record(s, "default", r));
        s.on("/report/youdao", r -> record(s, "youdao", r));
    }

    private static int record(StubServer s, String channel, StubServer.Request r) {
        JsonObject report = r.json.getAsJsonObject().deepCopy();
        report.addProperty("channel", channel);
        JsonArray reports = s.state.getAsJsonArray("reports");
        reports.add(report);
        int count = 0;
        for (JsonElement each : reports) {
            count += each.getAsJsonObject().get("channel").getAsString().equals(channel) ? 1 : 0;
        }
        return count;
    }
}
