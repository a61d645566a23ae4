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
