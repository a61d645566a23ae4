/*
 * Backend stand-in: the circles (community groups), their posts and the users who may not post,
 * seeded from circle.json beside data.json.
 */
package com.yb.ballworld.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * register copies circle.json's keys into the shared server state and adds four handlers that read
 * that state each time they run, so changes made to it later are seen.
 */
public class CirclePaths {

    static void register(StubServer s) {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                CirclePaths.class.getResourceAsStream("/circle.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // add replaces an existing key of the same name in the shared state.
        for (String key : seed.keySet()) {
            s.state.add(key, seed.get(key));
        }
        s.on("/qiutx-news/circle/select/list", r -> s.state.get("circles"));
        s.on("/qiutx-news/circle/detail", r -> {
            for (JsonElement circle : s.state.getAsJsonArray("circles")) {
                // Ids are compared as strings, so a numeric id 3 in the seed matches circleId "3".
                if (circle.getAsJsonObject().get("id").getAsString().equals(r.param("circleId", ""))) {
                    return circle;
                }
            }
            throw new StubServer.Failure(404, "no such circle");
        });
        // s.user is called first, so a request without sign-in gets its Failure. contains uses
        // JsonElement equality, so a uid stored as the string "7" does not match a number 7 in
        // frozenUsers.
        s.on("/qiutx-news/community/user/frozen", r -> {
            JsonElement uid = s.user(r).get("uid");
            return s.state.getAsJsonArray("frozenUsers").contains(uid);
        });
        // a page of a circle's posts: all or featured (recommendStatus "1"), newest post first
        // (sort "1") or newest reply first (sort "0")
        s.on("/qiutx-news/circle/post/list", r -> {
            String circleId = r.param("circleId", "");
            boolean featured = "1".equals(r.param("recommendStatus", "0"));
            // Only "0" chooses replyTime. A missing sort, or any other value, sorts by createTime.
            String time = "0".equals(r.param("sort", "1")) ? "replyTime" : "createTime";
            List<JsonObject> kept = new ArrayList<>();
            for (JsonElement e : s.state.getAsJsonArray("circlePosts")) {
                JsonObject post = e.getAsJsonObject();
                if (post.get("circleId").getAsString().equals(circleId)
                        && (!featured || "1".equals(post.get("recommendStatus").getAsString()))) {
                    kept.add(post);
                }
            }
            // The sort is descending on the chosen millisecond field, so each post of the circle
            // needs that field as a number.
            kept.sort(Comparator.comparingLong((JsonObject p) -> p.get(time).getAsLong()).reversed());
            int pageNum = Math.max(1, r.intParam("pageNum", 1));
            int pageSize = Math.max(1, r.intParam("pageSize", 20));
            JsonArray page = new JsonArray();
            // The default page size is 20. Only the page's array is returned, without counts, and
            // a page past the end is empty.
            for (int i = (pageNum - 1) * pageSize; i < Math.min(kept.size(), pageNum * pageSize); i++) {
                page.add(kept.get(i));
            }
            return page;
        });
    }
}
