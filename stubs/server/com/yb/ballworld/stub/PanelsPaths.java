/*
 * Backend stand-in: the live room's panels (activities with invite tiers and register gifts that
 * are claimed, rank boards and contributions summed from the gifts, VIP seats, horns, an anchor's
 * matches that are booked and cancelled), the followed anchors and the hot list, seeded from
 * panels.json beside data.json. Follows are the "follows" of AccountPaths.
 */
package com.yb.ballworld.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class PanelsPaths {

    private final StubServer s;
    private final JsonObject state;

    private PanelsPaths(StubServer s) {
        this.s = s;
        this.state = s.state;
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                PanelsPaths.class.getResourceAsStream("/panels.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String key : seed.keySet()) {
            state.add(key, seed.get(key));
        }
    }

    static void register(StubServer s) {
        PanelsPaths p = new PanelsPaths(s);
        s.on("/qiutx-live/activity/top", r -> p.state.get("roomActivities"));
        s.on("/qiutx-live/activity/share/list", p::inviteTiers);
        s.on("/qiutx-live/activity/share/receive", r -> p.claim(r, p.inviteStatus(r, p.find("inviteTiers", r.param("id", ""))).equals("1")));
        s.on("/qiutx-live/activity/register/list", p::registerGifts);
        s.on("/qiutx-live/activity/register/receive", r -> p.claim(r, !p.claimed(p.uid(r), r.param("id", ""))));
        s.on("/qiutx-live/rank/price", r -> p.board(r, "userId", "nickname", g -> true));
        s.on("/qiutx-live/rank/anchor", r -> p.board(r, "anchorId", null, g -> true));
        s.on("/qiutx-live/contribution/room", r -> p.contributions(r, r.param("roomId", ""), 1));
        s.on("/qiutx-live/contribution/month", r -> p.contributions(r, r.param("anchorId", ""), 30));
        s.on("/qiutx-live/contribution/year", r -> p.contributions(r, r.param("anchorId", ""), 365));
        s.on("/qiutx-live/anchor/followed", p::followedAnchors);
        s.on("/qiutx-live/vip/seats", r -> page(r, p.where("vipSeats", o -> str(o, "anchorId").equals(r.param("anchorId", "")))));
        s.on("/qiutx-live/horn/list", r -> page(r, reversed(p.state.getAsJsonArray("horns"))));
        s.on("/qiutx-live/appointment/list", p::matches);
        s.on("/qiutx-live/appointment/add", r -> p.book(r, true));
        s.on("/qiutx-live/appointment/cancel", r -> p.book(r, false));
        s.on("/qiutx-live/hot/list", p::hotList);
    }

    // ---- helpers ----

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private String uid(StubServer.Request r) throws StubServer.Failure {
        return s.user(r).get("uid").getAsString();
    }

    /** The signed-in user's id, "" when signed out. */
    private String uidOrNone(StubServer.Request r) {
        try {
            return uid(r);
        } catch (StubServer.Failure e) {
            return "";
        }
    }

    private JsonArray where(String list, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.getAsJsonArray(list)) {
            if (test.test(e.getAsJsonObject())) {
                out.add(e.deepCopy());
            }
        }
        return out;
    }

    private JsonObject find(String list, String id) throws StubServer.Failure {
        JsonArray found = where(list, o -> str(o, "id").equals(id));
        if (found.size() == 0) {
            throw new StubServer.Failure(404, "no such item");
        }
        return found.get(0).getAsJsonObject();
    }

    private static JsonArray reversed(JsonArray list) {
        JsonArray out = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            out.add(list.get(i));
        }
        return out;
    }

    /** The page (pageNum, pageSize) of the rows. */
    private static JsonArray page(StubServer.Request r, JsonArray rows) {
        int pageNum = Math.max(1, r.intParam("pageNum", 1));
        int pageSize = Math.max(1, r.intParam("pageSize", 20));
        JsonArray out = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(rows.size(), pageNum * pageSize); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private boolean follows(String who, String whom) {
        return where("follows", f -> str(f, "userId").equals(who) && str(f, "focusUserId").equals(whom)).size() > 0;
    }

    // ---- activities ----

    private String inviteStatus(StubServer.Request r, JsonObject tier) {
        String uid = uidOrNone(r);
        if (claimed(uid, str(tier, "id"))) {
            return "2";
        }
        JsonObject counts = state.getAsJsonObject("invitedCount");
        int invited = counts.has(uid) ? counts.get(uid).getAsInt() : 0;
        return invited >= Integer.parseInt(str(tier, "requiredRegCount")) ? "1" : "0";
    }

    private Object inviteTiers(StubServer.Request r) {
        JsonArray tiers = where("inviteTiers", o -> str(o, "link").equals(r.param("link", "")));
        JsonObject counts = state.getAsJsonObject("invitedCount");
        String uid = uidOrNone(r);
        for (JsonElement e : tiers) {
            JsonObject tier = e.getAsJsonObject();
            tier.addProperty("regCount", String.valueOf(counts.has(uid) ? counts.get(uid).getAsInt() : 0));
            tier.addProperty("status", inviteStatus(r, tier));
        }
        return tiers;
    }

    private boolean claimed(String uid, String id) {
        return where("activityClaims", c -> str(c, "uid").equals(uid) && str(c, "id").equals(id)).size() > 0;
    }

    /** Records the signed-in user's claim of the item, when it may be claimed. */
    private Object claim(StubServer.Request r, boolean claimable) throws StubServer.Failure {
        String uid = uid(r);
        if (!claimable) {
            throw new StubServer.Failure(400, "nothing to claim");
        }
        JsonObject c = new JsonObject();
        c.addProperty("uid", uid);
        c.addProperty("id", r.param("id", ""));
        state.getAsJsonArray("activityClaims").add(c);
        return "领取成功";
    }

    /** The gifts with status 0 (claimable; signed out, after signing in) or 1 (claimed). */
    private Object registerGifts(StubServer.Request r) {
        String uid = uidOrNone(r);
        JsonArray gifts = where("registerGifts", o -> str(o, "link").equals(r.param("link", "")));
        for (JsonElement e : gifts) {
            e.getAsJsonObject().addProperty("status", claimed(uid, str(e.getAsJsonObject(), "id")) ? 1 : 0);
        }
        return gifts;
    }

    // ---- ranks ----

    /** Who gave most (key userId) or received most (key anchorId) in the period of type (0 day, 1 week, 2 month). */
    private Object board(StubServer.Request r, String key, String nameKey, Predicate<JsonObject> test) {
        int days = new int[]{1, 7, 30}[Math.max(0, Math.min(2, r.intParam("type", 0)))];
        Map<String, Long> sums = sum(g -> g.get("daysAgo").getAsInt() < days && test.test(g), key);
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Long> e : sums.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", e.getKey());
            row.addProperty("name", nameKey != null ? str(where("roomGifts", g -> str(g, key).equals(e.getKey())).get(0).getAsJsonObject(), nameKey)
                    : str(where("roomAnchors", a -> str(a, "userId").equals(e.getKey())).get(0).getAsJsonObject(), "nickname"));
            row.addProperty("value", String.valueOf(e.getValue()));
            out.add(row);
        }
        return out;
    }

    /** The sums of the gifts' amounts by the key, largest first. */
    private Map<String, Long> sum(Predicate<JsonObject> test, String key) {
        Map<String, Long> sums = new LinkedHashMap<>();
        for (JsonElement e : where("roomGifts", test)) {
            sums.merge(str(e.getAsJsonObject(), key), e.getAsJsonObject().get("amount").getAsLong(), Long::sum);
        }
        List<Map.Entry<String, Long>> entries = new ArrayList<>(sums.entrySet());
        entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        Map<String, Long> sorted = new LinkedHashMap<>();
        entries.forEach(e -> sorted.put(e.getKey(), e.getValue()));
        return sorted;
    }

    /** The users who gave the anchor most within the days, and whether the signed-in user follows them. */
    private Object contributions(StubServer.Request r, String anchorId, int days) {
        String me = uidOrNone(r);
        Map<String, Long> sums = sum(g -> str(g, "anchorId").equals(anchorId) && g.get("daysAgo").getAsInt() < days, "userId");
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Long> e : sums.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", e.getKey());
            row.addProperty("nickname", str(where("roomGifts", g -> str(g, "userId").equals(e.getKey())).get(0).getAsJsonObject(), "nickname"));
            row.addProperty("contribution", String.valueOf(e.getValue()));
            row.addProperty("follow", follows(me, e.getKey()));
            out.add(row);
        }
        return out;
    }

    // ---- anchors and matches ----

    private Object followedAnchors(StubServer.Request r) {
        String uid = r.param("uid", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : where("roomAnchors", a -> follows(uid, str(a, "userId")))) {
            JsonObject a = e.getAsJsonObject();
            a.addProperty("fansCount", String.valueOf(a.get("fans").getAsInt()
                    + where("follows", f -> str(f, "focusUserId").equals(str(a, "userId"))).size()));
            a.addProperty("follow", true);
            out.add(a);
        }
        return out;
    }

    private Object matches(StubServer.Request r) {
        String me = uidOrNone(r);
        JsonArray list = where("anchorMatches", m -> str(m, "anchorId").equals(r.param("anchorId", "")));
        for (JsonElement e : list) {
            String matchId = str(e.getAsJsonObject(), "matchId");
            e.getAsJsonObject().addProperty("appointment",
                    where("appointments", a -> str(a, "uid").equals(me) && str(a, "matchId").equals(matchId)).size() > 0);
        }
        return list;
    }

    private Object book(StubServer.Request r, boolean book) throws StubServer.Failure {
        String uid = uid(r);
        String matchId = r.param("matchId", "");
        if (where("anchorMatches", m -> str(m, "matchId").equals(matchId)).size() == 0) {
            throw new StubServer.Failure(404, "no such match");
        }
        JsonArray appointments = state.getAsJsonArray("appointments");
        for (int i = 0; i < appointments.size(); i++) {
            JsonObject a = appointments.get(i).getAsJsonObject();
            if (str(a, "uid").equals(uid) && str(a, "matchId").equals(matchId)) {
                if (book) {
                    throw new StubServer.Failure(400, "already booked");
                }
                appointments.remove(i);
                return "取消预约成功";
            }
        }
        if (!book) {
            throw new StubServer.Failure(400, "not booked");
        }
        JsonObject a = new JsonObject();
        a.addProperty("uid", uid);
        a.addProperty("matchId", matchId);
        appointments.add(a);
        return "预约成功";
    }

    /** The banners, the live anchors' cards and the anchors' matches. */
    private Object hotList(StubServer.Request r) {
        JsonObject out = new JsonObject();
        out.add("banners", state.get("hotBanners"));
        JsonArray lives = new JsonArray();
        for (JsonElement e : where("roomAnchors", a -> str(a, "isLive").equals("1"))) {
            JsonObject a = e.getAsJsonObject();
            JsonObject card = new JsonObject();
            card.addProperty("liveImage", str(a, "image"));
            card.addProperty("liveHeadImage", str(a, "image"));
            card.addProperty("liveTitle", str(a, "title"));
            card.addProperty("nickname", str(a, "nickname"));
            card.addProperty("scanCount", String.valueOf(a.get("fans").getAsInt() * 10));
            lives.add(card);
        }
        out.add("lives", lives);
        out.add("matches", state.get("anchorMatches"));
        return out;
    }
}
