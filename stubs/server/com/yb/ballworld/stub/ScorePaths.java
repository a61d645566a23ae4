/*
 * Backend stand-in: the score home's paths (the score list by status with its period/stats, odds,
 * extends and static info, match tips, the league tab config and the push settings), seeded from
 * score.json beside data.json. Each list path counts its loads per sport in "scoreListLoads".
 */
package com.yb.ballworld.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ScorePaths {

    static void register(StubServer s) {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                ScorePaths.class.getResourceAsStream("/score.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String key : seed.keySet()) {
            s.state.add(key, seed.get(key));
        }
        s.on("/qiutx-score/v11/recoup/queryAllByStatus", r -> list(s, r));
        s.on("/qiutx-score/v10/queryAllByStatus", r -> list(s, r));
        s.on("/qiutx-score/v1/app/match/list/period", r -> {
            JsonObject out = new JsonObject();
            out.add("periods", byMatch(s, r, "scorePeriods", "period"));
            out.add("stats", byMatch(s, r, "scoreStats", "stats"));
            return out;
        });
        s.on("/qiutx-score/v1/app/match/list/odds", r -> dataList(byMatch(s, r, "scoreOdds", "odds")));
        s.on("/qiutx-score/v1/app/match/list/extends", r -> dataList(byMatch(s, r, "scoreExtends", "extends")));
        s.on("/qiutx-score/v1/app/match/list/info", r -> {
            JsonObject venues = new JsonObject();
            for (java.util.Map.Entry<String, JsonElement> e : byMatch(s, r, "scoreInfo", "info").entrySet()) {
                venues.add(e.getKey(), e.getValue().getAsJsonObject().get("venue"));
            }
            return dataList(venues);
        });
        // the tips of the match of the path ("/qiutx-score/v1/tips/{matchId}"), 0 when none
        s.on("/qiutx-score/v1/tips/*", r -> {
            for (JsonElement tip : s.state.getAsJsonArray("scoreTips")) {
                if (tip.getAsJsonObject().get("matchId").getAsString().equals(r.rest)) {
                    return tip.getAsJsonObject().get("tips");
                }
            }
            return 0;
        });
        s.on("/qiutx-score/v1/app/match/tab", r -> s.state.get("scoreTabs"));
        // the push settings of the sport (sportId), for a user or a device (userId)
        s.on("/qiutx-score/v1/match/push/set/list", r -> {
            JsonElement list = s.state.getAsJsonObject("pushSettings").get(r.param("sportId", ""));
            return list == null ? new JsonArray() : list;
        });
    }

    /** The matches of the request's sport (sportType, 1 by default) and leagues (leagueIds, "[21, 22]"). */
    private static List<JsonObject> matches(StubServer s, StubServer.Request r) {
        int sport = r.intParam("sportType", 1);
        String leagues = r.param("leagueIds", "").replaceAll("[\\[\\]\\s]", "");
        List<String> leagueIds = leagues.isEmpty() ? null : java.util.Arrays.asList(leagues.split(","));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.state.getAsJsonArray("scoreMatches")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("sportType").getAsInt() == sport && (leagueIds == null || leagueIds.contains(m.get("leagueId").getAsString()))) {
                out.add(m);
            }
        }
        return out;
    }

    /** The matches by status (going 2, uncoming 1, finished 3); status 0 (or none) all of them. */
    private static JsonObject list(StubServer s, StubServer.Request r) {
        count(s, r, "list");
        int status = r.intParam("status", 0);
        String[] parts = {"unknown", "uncoming", "going", "finished"};
        JsonObject out = new JsonObject();
        for (String part : parts) {
            out.add(part, new JsonArray());
        }
        for (JsonObject m : matches(s, r)) {
            int st = m.get("status").getAsInt();
            int tab = st == 2 ? 1 : st == 1 ? 2 : st == 3 ? 3 : 0;
            if (status == 0 || status == tab) {
                out.getAsJsonArray(parts[st >= 0 && st < 4 ? st : 0]).add(m);
            }
        }
        return out;
    }

    /** The entries of the state's list that belong to the request's matches, by match id. */
    private static JsonObject byMatch(StubServer s, StubServer.Request r, String key, String kind) {
        count(s, r, kind);
        List<String> ids = new ArrayList<>();
        for (JsonObject m : matches(s, r)) {
            ids.add(m.get("matchId").getAsString());
        }
        JsonObject out = new JsonObject();
        for (JsonElement e : s.state.getAsJsonArray(key)) {
            String id = e.getAsJsonObject().get("matchId").getAsString();
            if (ids.contains(id)) {
                out.add(id, e);
            }
        }
        return out;
    }

    private static JsonObject dataList(JsonObject map) {
        JsonObject out = new JsonObject();
        out.add("dataList", map);
        return out;
    }

    private static void count(StubServer s, StubServer.Request r, String kind) {
        JsonObject loads = s.state.getAsJsonObject("scoreListLoads");
        String key = kind + "_" + r.intParam("sportType", 1);
        loads.addProperty(key, loads.has(key) ? loads.get(key).getAsInt() + 1 : 1);
    }
}
