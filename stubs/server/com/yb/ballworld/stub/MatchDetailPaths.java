/*
 * Backend stand-in: the match detail's paths (the match, its AI prediction and its gate, the odds
 * history, tennis points and statistics, half/full tables, lineup, live statistics and related
 * matches), seeded from matchdetail.json beside data.json.
 */
package com.yb.ballworld.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class MatchDetailPaths {

    static void register(StubServer s) {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                MatchDetailPaths.class.getResourceAsStream("/matchdetail.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String key : seed.keySet()) {
            s.state.add(key, seed.get(key));
        }
        s.on("/qiutx-score/v1/match/detail", r -> match(s, r));
        // the match's AI prediction (null when it has none)
        s.on("/qiutx-score/v1/ai/predict", r -> byMatch(s, "predictions", r));
        // a view of the prediction, recorded for the user (0 when signed out); answers the count
        s.on("/qiutx-score/v1/ai/status", r -> {
            JsonObject view = new JsonObject();
            view.addProperty("matchId", r.intParam("matchId", 0));
            view.addProperty("uid", r.token == null || r.token.isEmpty() ? 0 : s.user(r).get("uid").getAsLong());
            s.state.getAsJsonArray("aiViews").add(view);
            return String.valueOf(s.state.getAsJsonArray("aiViews").size());
        });
        // members (vip) may open the prediction; others are refused with 133000
        s.on("/qiutx-score/v1/ai/canOpen", r -> {
            JsonObject user = s.user(r);
            if (!user.has("vip") || !user.get("vip").getAsBoolean()) {
                throw new StubServer.Failure(133000, "members only");
            }
            return "1";
        });
    }

    /** The entry of the state's list for the request's matchId, or null. */
    static JsonElement byMatch(StubServer s, String list, StubServer.Request r) {
        int id = r.intParam("matchId", 0);
        for (JsonElement entry : s.state.getAsJsonArray(list)) {
            if (entry.getAsJsonObject().get("matchId").getAsInt() == id) {
                return entry;
            }
        }
        return com.google.gson.JsonNull.INSTANCE;
    }

    /** The match of the request's matchId, or Failure 404. */
    static JsonObject match(StubServer s, StubServer.Request r) throws StubServer.Failure {
        int id = r.intParam("matchId", 0);
        for (JsonElement match : s.state.getAsJsonArray("matches")) {
            if (match.getAsJsonObject().get("matchId").getAsInt() == id) {
                return match.getAsJsonObject();
            }
        }
        throw new StubServer.Failure(404, "no such match");
    }
}
