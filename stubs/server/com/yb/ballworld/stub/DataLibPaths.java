/*
 * Backend stand-in: the data library (today's hot tournaments, tournament groups by sport and
 * region or e-sport title, the signed-in user's followed tournaments and their saving), seeded
 * from datalib.json beside data.json.
 */
package com.yb.ballworld.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class DataLibPaths {

    static void register(StubServer s) {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                DataLibPaths.class.getResourceAsStream("/datalib.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String key : seed.keySet()) {
            s.state.add(key, seed.get(key));
        }
        // today's hot tournaments of a sport (sportId 1 football, 2 basketball)
        s.on("/match-lib/hot", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : tournaments(s)) {
                if (t.get("hot").getAsBoolean() && t.get("sportType").getAsInt() == r.intParam("sportId", 1)) {
                    JsonObject item = new JsonObject();
                    item.add("id", t.get("tournamentId"));
                    item.add("sportId", t.get("sportType"));
                    item.add("sportType", t.get("sportType"));
                    item.add("currentSeasonId", t.get("seasonId"));
                    item.add("cnAlias", t.get("cnAlias"));
                    out.add(item);
                }
            }
            return out;
        });
        // the tournaments of a sport and region, grouped by country
        s.on("/match-lib/groups", r -> {
            Map<Integer, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject t : tournaments(s)) {
                if (t.get("sportType").getAsInt() == r.intParam("sportId", 1) && t.has("region")
                        && t.get("region").getAsInt() == r.intParam("region", 0)) {
                    JsonObject group = groups.computeIfAbsent(t.get("countryId").getAsInt(), id -> {
                        JsonObject g = new JsonObject();
                        g.addProperty("id", id);
                        g.add("cnName", t.get("country"));
                        g.add("sportId", t.get("sportType"));
                        g.add("list", new JsonArray());
                        return g;
                    });
                    group.getAsJsonArray("list").add(entry(t, false));
                }
            }
            JsonArray out = new JsonArray();
            groups.values().forEach(out::add);
            return out;
        });
        // the tournaments of an e-sport title, each a group of its own
        s.on("/match-lib/esport/tournaments", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : tournaments(s)) {
                if (t.get("sportType").getAsInt() == r.intParam("sportType", 0)) {
                    JsonObject g = new JsonObject();
                    g.add("id", t.get("tournamentId"));
                    g.add("cnAlias", t.get("cnAlias"));
                    g.add("cnName", t.get("cnName"));
                    g.add("sportId", t.get("sportType"));
                    g.addProperty("eSport", true);
                    g.add("list", new JsonArray());
                    out.add(g);
                }
            }
            return out;
        });
        // the followed tournaments of the signed-in user (the default ones until the user saves)
        s.on("/match-lib/follow/list", r -> {
            JsonArray ids = null;
            if (r.token != null && !r.token.isEmpty()) {
                ids = s.state.getAsJsonObject("libFollows").getAsJsonArray(s.user(r).get("uid").getAsString());
            }
            JsonArray out = new JsonArray();
            for (JsonObject t : tournaments(s)) {
                if (ids == null && t.get("default").getAsBoolean()) {
                    out.add(entry(t, true));
                }
            }
            if (ids != null) {
                for (JsonElement id : ids) {
                    out.add(entry(find(s, id.getAsLong()), true));
                }
            }
            return out;
        });
        // saves the user's followed tournaments in the order sent (at most 30, known ones only)
        s.on("/match-lib/follow/save", r -> {
            String uid = s.user(r).get("uid").getAsString();
            if (r.json == null || !r.json.isJsonArray() || r.json.getAsJsonArray().size() > 30) {
                throw new StubServer.Failure(400, "a list of at most 30 tournaments");
            }
            JsonArray ids = new JsonArray();
            for (JsonElement item : r.json.getAsJsonArray()) {
                long id = item.getAsJsonObject().get("tournamentId").getAsLong();
                if (find(s, id) == null) {
                    throw new StubServer.Failure(404, "no tournament " + id);
                }
                ids.add(id);
            }
            s.state.getAsJsonObject("libFollows").add(uid, ids);
            return ids.size();
        });
    }

    private static Iterable<JsonObject> tournaments(StubServer s) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        s.state.getAsJsonArray("libTournaments").forEach(t -> out.add(t.getAsJsonObject()));
        return out;
    }

    private static JsonObject find(StubServer s, long id) {
        for (JsonObject t : tournaments(s)) {
            if (t.get("tournamentId").getAsLong() == id) {
                return t;
            }
        }
        return null;
    }

    /** A tournament as the app's list entry: followed or not, editable unless a default one. */
    private static JsonObject entry(JsonObject t, boolean follow) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"tournamentId", "cnAlias", "cnName", "sportType", "seasonId"}) {
            item.add(key, t.get(key));
        }
        item.addProperty("follow", follow);
        item.addProperty("isEdit", t.get("default").getAsBoolean() ? 0 : 1);
        return item;
    }
}
