/*
 * Backend stand-in: the match detail's paths (the match, its AI prediction and its gate, the odds
 * history, tennis points and statistics, half/full tables, lineup, live statistics and related
 * matches), seeded from matchdetail.json beside data.json.
 */
package com.yb.ballworld.stub;

import com.google.gson.JsonArray;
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
        // a company's (companyId, 0: the first) odds history for the match: European and handicap rows
        s.on("/qiutx-score/v1/odds/history", r -> {
            JsonArray companies = s.state.getAsJsonArray("oddsCompanies");
            int companyId = r.intParam("companyId", 0) == 0 ? companies.get(0).getAsJsonObject().get("id").getAsInt() : r.intParam("companyId", 0);
            JsonObject out = new JsonObject();
            out.add("companies", companies);
            out.addProperty("companyId", companyId);
            out.add("europe", new JsonArray());
            out.add("handicap", new JsonArray());
            for (JsonElement row : s.state.getAsJsonArray("oddsHistory")) {
                JsonObject o = row.getAsJsonObject();
                if (o.get("matchId").getAsInt() == r.intParam("matchId", 0) && o.get("companyId").getAsInt() == companyId) {
                    out.getAsJsonArray(o.get("type").getAsString()).add(o);
                }
            }
            return out;
        });
        // a tennis match's games (point by point) and statistics
        s.on("/qiutx-score/v1/tennis/live", r -> byMatch(s, "tennis", r));
        // the half/full table of the host team's past matches: all, at home, away, after a label column
        s.on("/qiutx-score/v1/analysis/halfFull", r -> {
            JsonObject match = match(s, r);
            String team = match.get("hostTeamName").getAsString();
            String[] keys = {"winAndWin", "winAndDraw", "winAndLose", "drawAndWin", "drawAndDraw", "drawAndLose", "loseAndWin", "loseAndDraw", "loseAndLose"};
            JsonArray out = new JsonArray();
            JsonObject label = new JsonObject();
            label.addProperty("hostGuestType", "3");
            out.add(label);
            for (int type = 0; type <= 2; type++) {
                JsonObject column = new JsonObject();
                column.addProperty("hostGuestType", String.valueOf(type));
                int size = 0;
                for (String key : keys) {
                    column.addProperty(key, 0);
                }
                for (JsonElement past : s.state.getAsJsonArray("pastMatches")) {
                    JsonObject p = past.getAsJsonObject();
                    boolean home = p.get("host").getAsString().equals(team);
                    if (!home && !p.get("guest").getAsString().equals(team) || type == 1 && !home || type == 2 && home) {
                        continue;
                    }
                    String key = outcome(p.getAsJsonArray("half"), home) + "And" + outcome(p.getAsJsonArray("full"), home);
                    key = Character.toLowerCase(key.charAt(0)) + key.substring(1);
                    column.addProperty(key, column.get(key).getAsInt() + 1);
                    size++;
                }
                column.addProperty("matchSize", size);
                out.add(column);
            }
            return out;
        });
        // a football match's live counts and statistic bars
        s.on("/qiutx-score/v1/match/stats", r -> byMatch(s, "stats", r));
        // the players of a match's lineup
        s.on("/qiutx-score/v1/match/lineup", r -> {
            JsonElement lineup = byMatch(s, "lineups", r);
            return lineup.isJsonNull() ? new JsonArray() : lineup.getAsJsonObject().get("players");
        });
        // the matches of the match's sport going on and to come (the list's own fields only)
        s.on("/qiutx-score/v1/match/relate", r -> {
            int sport = match(s, r).get("sportType").getAsInt();
            JsonObject out = new JsonObject();
            out.add("going", new JsonArray());
            out.add("uncoming", new JsonArray());
            for (JsonElement e : s.state.getAsJsonArray("scheduleMatches")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                m.remove("period");
                m.remove("penalty");
                m.remove("odds");
                int status = m.get("status").getAsInt();
                if (m.get("sportType").getAsInt() == sport && status < 3) {
                    out.getAsJsonArray(status == 2 ? "going" : "uncoming").add(m);
                }
            }
            return out;
        });
        // the period scores and corner/card stats of the scheduled matches, by match id
        s.on("/qiutx-score/v1/match/relate/periodAndStats", r -> {
            JsonObject out = new JsonObject();
            out.add("periods", byId(s, "period"));
            out.add("stats", byId(s, "penalty"));
            return out;
        });
        // the odds of the scheduled matches, by match id
        s.on("/qiutx-score/v1/match/relate/odds", r -> {
            JsonObject out = new JsonObject();
            out.add("dataList", byId(s, "odds"));
            return out;
        });
        // members (vip) may open the prediction; others, signed out too, are refused with 133000
        s.on("/qiutx-score/v1/ai/canOpen", r -> {
            JsonObject user = r.token == null || r.token.isEmpty() ? new JsonObject() : s.user(r);
            if (!user.has("vip") || !user.get("vip").getAsBoolean()) {
                throw new StubServer.Failure(133000, "members only");
            }
            return "1";
        });
    }

    /** The field of each scheduled match that has it, by match id. */
    static JsonObject byId(StubServer s, String field) {
        JsonObject out = new JsonObject();
        for (JsonElement e : s.state.getAsJsonArray("scheduleMatches")) {
            JsonObject m = e.getAsJsonObject();
            if (m.has(field)) {
                out.add(m.get("matchId").getAsString(), m.get(field));
            }
        }
        return out;
    }

    /** Win, Draw or Lose for the team of the score [host, guest], at home or not. */
    static String outcome(JsonArray score, boolean home) {
        int diff = score.get(0).getAsInt() - score.get(1).getAsInt();
        diff = home ? diff : -diff;
        return diff > 0 ? "Win" : diff == 0 ? "Draw" : "Lose";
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

    /**
     * The match of the request's matchId as the stand-in lists it (the detail's own matches, the
     * score list, the related matches, the guess matches, the hot lists, the e-sport brackets):
     * its id, sport and teams; or Failure 404.
     */
    static JsonObject match(StubServer s, StubServer.Request r) throws StubServer.Failure {
        int id = r.intParam("matchId", 0);
        JsonArray all = new JsonArray();
        for (String list : new String[]{"matches", "scoreMatches", "scheduleMatches", "guessMatches", "hotTeams", "anchorMatches"}) {
            all.addAll(s.state.getAsJsonArray(list));
        }
        s.state.getAsJsonArray("esportBrackets").forEach(b -> all.addAll(b.getAsJsonObject().getAsJsonArray("pvpList")));
        for (JsonElement e : all) {
            JsonObject m = e.getAsJsonObject();
            if (id != 0 && m.get("matchId").getAsInt() == id) {
                JsonObject match = new JsonObject();
                match.addProperty("matchId", id);
                match.add("sportType", m.has("sportType") ? m.get("sportType") : m.get("sportId"));
                match.add("hostTeamName", m.has("hostTeamName") ? m.get("hostTeamName") : m.has("hostTeamFullName") ? m.get("hostTeamFullName") : m.get("homeTeamName"));
                match.add("guestTeamName", m.has("guestTeamName") ? m.get("guestTeamName") : m.has("guestTeamFullName") ? m.get("guestTeamFullName") : m.get("awayTeamName"));
                return match;
            }
        }
        throw new StubServer.Failure(404, "no such match");
    }
}
