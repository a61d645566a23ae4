/*
 * Backend stand-in: the data library (today's hot tournaments, tournament groups by sport and
 * region or e-sport title, the signed-in user's followed tournaments and their saving) and the
 * profile pages (player statistics, club races, team seasons, club base info), the content
 * widgets (topic collects, frozen users) and the e-sport tournament pages (standings, stages,
 * brackets), seeded from datalib.json beside data.json.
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
        registerProfiles(s);
        registerContent(s);
        registerESport(s);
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

    /** The profile pages: player statistics, a club's race agenda, team seasons, club base info. */
    static void registerProfiles(StubServer s) {
        // a player's statistics: category "1" league, "2" cup, "0" all of them
        s.on("/profile/player/subtotal", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.state.getAsJsonArray("playerStats")) {
                JsonObject row = e.getAsJsonObject();
                String category = r.param("category", "0");
                if (row.get("playerId").getAsString().equals(r.param("playerId", ""))
                        && (category.equals("0") || row.get("category").getAsString().equals(category))) {
                    out.add(row);
                }
            }
            return out;
        });
        // a club's races, by time
        s.on("/profile/club/race", r -> {
            java.util.List<JsonObject> races = new java.util.ArrayList<>();
            for (JsonElement e : s.state.getAsJsonArray("clubRaces")) {
                if (e.getAsJsonObject().get("clubId").getAsString().equals(r.param("clubId", ""))) {
                    races.add(e.getAsJsonObject());
                }
            }
            races.sort(java.util.Comparator.comparingLong(o -> o.get("time").getAsLong()));
            JsonArray out = new JsonArray();
            races.forEach(out::add);
            return out;
        });
        s.on("/profile/club/season", r -> teamSeason(s, "clubs", "clubId", r.param("clubId", "")));
        s.on("/profile/country/season", r -> teamSeason(s, "countries", "countryId", r.param("countryId", "")));
        // a club's (or national team's) base information in its team season
        s.on("/profile/club/info", r -> {
            for (String table : new String[]{"clubs", "countries"}) {
                for (JsonElement e : s.state.getAsJsonArray(table)) {
                    JsonObject team = e.getAsJsonObject();
                    if (team.get("teamSeasonId").getAsString().equals(r.param("seasonId", ""))
                            && team.get(table.equals("clubs") ? "clubId" : "countryId").getAsString().equals(r.param("clubId", ""))) {
                        return team;
                    }
                }
            }
            throw new StubServer.Failure(404, "no such team season");
        });
    }

    /** The content widgets: topic collects of the signed-in user, and whether the user is frozen. */
    static void registerContent(StubServer s) {
        s.on("/info/topic/collect", r -> collect(s, r, true));
        s.on("/info/topic/collect/cancel", r -> collect(s, r, false));
        s.on("/community/user/frozen", r -> s.state.getAsJsonArray("frozenUsers").contains(s.user(r).get("uid")));
    }

    /** E-sport teams (their info and the world ranking); a tournament's standings, stages and brackets. */
    static void registerESport(StubServer s) {
        s.on("/esport/tournament/standings", r -> rows(s, "esportStandings", "tournamentId", r.param("tournamentId", "")));
        s.on("/esport/tournament/stages", r -> rows(s, "esportStages", "tournamentId", r.param("tournamentId", "")));
        // a team's info rows and map win rates
        s.on("/esport/team/info", r -> {
            for (JsonObject team : rows(s, "esportTeams", "teamId", r.param("teamId", ""))) {
                return team;
            }
            throw new StubServer.Failure(404, "no such team");
        });
        // the team world ranking, highest points first
        s.on("/esport/rank/world", r -> {
            java.util.List<JsonObject> teams = new java.util.ArrayList<>();
            s.state.getAsJsonArray("esportWorldRanking").forEach(e -> teams.add(e.getAsJsonObject()));
            teams.sort((a, b) -> b.get("points").getAsInt() - a.get("points").getAsInt());
            return teams;
        });
        s.on("/esport/tournament/promotion", r -> {
            for (JsonObject bracket : rows(s, "esportBrackets", "stageId", r.param("stageId", ""))) {
                if (bracket.get("partId").getAsString().equals(r.param("partId", ""))) {
                    return bracket;
                }
            }
            throw new StubServer.Failure(404, "no such stage");
        });
    }

    private static java.util.List<JsonObject> rows(StubServer s, String table, String key, String value) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : s.state.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static String collect(StubServer s, StubServer.Request r, boolean on) throws StubServer.Failure {
        String uid = s.user(r).get("uid").getAsString();
        JsonObject all = s.state.getAsJsonObject("topicCollects");
        if (!all.has(uid)) {
            all.add(uid, new JsonArray());
        }
        JsonArray mine = all.getAsJsonArray(uid);
        com.google.gson.JsonPrimitive id = new com.google.gson.JsonPrimitive(r.param("newsId", ""));
        if (mine.contains(id) == on) {
            throw new StubServer.Failure(400, on ? "already collected" : "not collected");
        }
        if (on) {
            mine.add(id);
        } else {
            mine.remove(id);
        }
        return r.param("newsId", "");
    }

    private static JsonObject teamSeason(StubServer s, String table, String key, String id) throws StubServer.Failure {
        for (JsonElement e : s.state.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(id)) {
                JsonObject season = new JsonObject();
                season.add("teamId", e.getAsJsonObject().get("teamSeasonId"));
                return season;
            }
        }
        throw new StubServer.Failure(404, "no such team");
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
