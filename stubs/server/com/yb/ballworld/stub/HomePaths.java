/*
 * Backend stand-in: the Home tab's live anchors (anchor groups, live anchors by tournament and
 * heat, the hot teams' matches with their anchors and whether the signed-in user follows them),
 * seeded from home.json beside data.json.
 */
package com.yb.ballworld.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class HomePaths {

    static void register(StubServer s) {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                HomePaths.class.getResourceAsStream("/home.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String key : seed.keySet()) {
            s.state.add(key, seed.get(key));
        }
        s.on("/live/anchor/groups", r -> s.state.getAsJsonArray("anchorGroups"));
        // a page (pageNum, pageSize) of the live anchors, of one tournament when tournamentId is given
        s.on("/live/anchor/list", r -> {
            String tournament = r.param("tournamentId", "");
            JsonArray found = new JsonArray();
            for (JsonElement anchor : s.state.getAsJsonArray("anchors")) {
                if (tournament.isEmpty() || tournament.equals(anchor.getAsJsonObject().get("tournamentId").getAsString())) {
                    found.add(anchor);
                }
            }
            int pageNum = Math.max(1, r.intParam("pageNum", 1));
            int pageSize = Math.max(1, r.intParam("pageSize", 20));
            JsonArray page = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(found.size(), pageNum * pageSize); i++) {
                page.add(found.get(i));
            }
            return page;
        });
        // the tournament's hot matches, each with its live anchors and whether the signed-in user follows it
        s.on("/live/anchor/hot-teams", r -> {
            long uid = 0;
            try {
                uid = s.user(r).get("uid").getAsLong();
            } catch (StubServer.Failure signedOut) {
                // nobody follows
            }
            JsonArray out = new JsonArray();
            for (JsonElement element : s.state.getAsJsonArray("hotTeams")) {
                JsonObject team = element.getAsJsonObject();
                if (!team.get("tournamentId").getAsString().equals(r.param("tournamentId", ""))) {
                    continue;
                }
                JsonObject item = team.deepCopy();
                JsonArray anchors = new JsonArray();
                for (JsonElement id : team.getAsJsonArray("anchorIds")) {
                    for (JsonElement a : s.state.getAsJsonArray("anchors")) {
                        JsonObject anchor = a.getAsJsonObject();
                        if (anchor.get("anchorId").equals(id)) {
                            JsonObject head = new JsonObject();
                            head.add("anchorId", id);
                            head.add("nickname", anchor.get("nickName"));
                            head.add("headImageUrl", anchor.get("headImageUrl"));
                            anchors.add(head);
                        }
                    }
                }
                item.add("anchorList", anchors);
                boolean followed = false;
                for (JsonElement follower : team.getAsJsonArray("followers")) {
                    followed |= follower.getAsLong() == uid;
                }
                item.addProperty("userIsAppointment", followed);
                out.add(item);
            }
            return out;
        });
    }
}
