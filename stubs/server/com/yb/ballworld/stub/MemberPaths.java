/*
 * Backend stand-in, member paths: levels and experience, member tasks, the privilege table, and
 * the ticket exchange, with each member's state in memory seeded from member.json beside
 * data.json, by user id. Tasks reported done raise the experience (and so the level); exchanges
 * lower the user's tickets (integralAmount in data.json) and grow the history. Never compiled into
 * the app.
 */
package com.yb.ballworld.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;

final class MemberPaths {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final StubServer server;
    /** member.json: levels, descriptions, tasks, categories, exchange terms, and members by user. */
    private final JsonObject data;

    private MemberPaths(StubServer server) {
        this.server = server;
        data = JsonParser.parseReader(new InputStreamReader(
                MemberPaths.class.getResourceAsStream("/member.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static void register(StubServer s) {
        MemberPaths m = new MemberPaths(s);
        s.state.add("member", m.data);
        s.on("/qiutx-usercenter/experience/level", m::level)
                .on("/qiutx-usercenter/experience/privilege", m::privilege)
                .on("/qiutx-usercenter/experience/privilege/description", r -> m.data.get("descriptions"))
                .on("/qiutx-usercenter/experience/unfinished/task", m::tasks)
                .on("/qiutx-usercenter/experience/app/finished/task", m::finished)
                .on("/qiutx-usercenter/userExpTask/report", m::report)
                .on("/qiutx-integral/integral/exchange/privilege/detail/get", m::exchangeTerms)
                .on("/qiutx-integral/integral/exchange", m::exchange)
                .on("/qiutx-integral/integral/app/exchange/history", m::history);
    }

    /** The signed-in user's member record, made empty on first use. */
    private JsonObject member(StubServer.Request r) throws StubServer.Failure {
        String uid = server.user(r).get("uid").getAsString();
        JsonObject members = data.getAsJsonObject("members");
        if (!members.has(uid)) {
            JsonObject fresh = new JsonObject();
            fresh.addProperty("experience", 0);
            fresh.add("done", new JsonArray());
            fresh.addProperty("validFlow", 0);
            fresh.add("exchanges", new JsonArray());
            members.add(uid, fresh);
        }
        return members.getAsJsonObject(uid);
    }

    private JsonObject levelOf(JsonObject member) {
        int experience = member.get("experience").getAsInt();
        JsonObject found = null;
        for (JsonElement level : data.getAsJsonArray("levels")) {
            if (level.getAsJsonObject().get("minExp").getAsInt() <= experience) {
                found = level.getAsJsonObject();
            }
        }
        return found;
    }

    private Object level(StubServer.Request r) throws StubServer.Failure {
        JsonObject member = member(r);
        JsonObject out = new JsonObject();
        out.addProperty("level", levelOf(member).get("level").getAsInt());
        out.add("experience", member.get("experience"));
        return out;
    }

    private Object privilege(StubServer.Request r) throws StubServer.Failure {
        JsonObject member = member(r);
        JsonObject level = levelOf(member);
        int experience = member.get("experience").getAsInt();
        JsonObject out = new JsonObject();
        out.add("currentLevel", level.get("level"));
        out.addProperty("curExp", experience);
        out.add("minExp", level.get("minExp"));
        out.add("maxExp", level.get("maxExp"));
        out.addProperty("remainExp", Math.max(0, level.get("maxExp").getAsInt() - experience));
        JsonArray details = new JsonArray();
        for (JsonElement each : data.getAsJsonArray("levels")) {
            JsonObject detail = new JsonObject();
            detail.add("level", each.getAsJsonObject().get("level"));
            detail.add("icon", each.getAsJsonObject().get("icon"));
            detail.add("items", each.getAsJsonObject().get("items"));
            details.add(detail);
        }
        out.add("privilegeDetails", details);
        return out;
    }

    /** Whether a task done at the time counts as done now, by its category's period. */
    private static boolean inPeriod(String category, String time) {
        LocalDate done = LocalDateTime.parse(time, TIME).toLocalDate();
        LocalDate today = LocalDate.now();
        switch (category) {
            case "daily":
            case "routine":
                return done.equals(today);
            case "weekly":
                return done.get(IsoFields.WEEK_BASED_YEAR) == today.get(IsoFields.WEEK_BASED_YEAR)
                        && done.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) == today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
            case "monthly":
                return done.getYear() == today.getYear() && done.getMonth() == today.getMonth();
            default:
                return true;
        }
    }

    private boolean isDone(JsonObject member, JsonObject task) {
        for (JsonElement each : member.getAsJsonArray("done")) {
            JsonObject done = each.getAsJsonObject();
            if (done.get("taskId").getAsInt() == task.get("id").getAsInt()
                    && inPeriod(task.get("category").getAsString(), done.get("time").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private JsonObject task(int id) {
        for (JsonElement each : data.getAsJsonArray("tasks")) {
            if (each.getAsJsonObject().get("id").getAsInt() == id) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    private Object tasks(StubServer.Request r) throws StubServer.Failure {
        JsonObject member = member(r);
        JsonObject out = new JsonObject();
        for (JsonElement each : data.getAsJsonArray("tasks")) {
            JsonObject task = each.getAsJsonObject();
            String key = task.get("category").getAsString() + "Tasks";
            if (!out.has(key)) {
                out.add(key, new JsonArray());
            }
            JsonObject item = new JsonObject();
            item.add("name", task.get("name"));
            item.add("value", task.get("value"));
            item.addProperty("status", isDone(member, task) ? 1 : 0);
            item.add("type", task.get("type"));
            out.getAsJsonArray(key).add(item);
        }
        return out;
    }

    private Object finished(StubServer.Request r) throws StubServer.Failure {
        JsonArray out = new JsonArray();
        JsonArray done = member(r).getAsJsonArray("done");
        for (int i = done.size() - 1; i >= 0; i--) {
            JsonObject record = done.get(i).getAsJsonObject();
            JsonObject task = task(record.get("taskId").getAsInt());
            JsonObject item = new JsonObject();
            item.add("name", task.get("name"));
            item.add("value", task.get("value"));
            item.add("typeName", data.getAsJsonObject("categories").get(task.get("category").getAsString()));
            item.addProperty("finishedTime", record.get("time").getAsString());
            out.add(item);
        }
        return out;
    }

    /** Marks the first task of the type not yet done in its period as done, and adds its value. */
    private Object report(StubServer.Request r) throws StubServer.Failure {
        JsonObject member = member(r);
        int type = r.intParam("type", -1);
        for (JsonElement each : data.getAsJsonArray("tasks")) {
            JsonObject task = each.getAsJsonObject();
            if (task.get("type").getAsInt() == type && !isDone(member, task)) {
                JsonObject record = new JsonObject();
                record.add("taskId", task.get("id"));
                record.addProperty("time", LocalDateTime.now().format(TIME));
                member.getAsJsonArray("done").add(record);
                member.addProperty("experience", member.get("experience").getAsInt() + task.get("value").getAsInt());
                return task.get("value");
            }
        }
        throw new StubServer.Failure(400, "没有可完成的任务");
    }

    private JsonObject exchangeTerms(JsonObject member) {
        JsonObject level = levelOf(member);
        String today = LocalDate.now().toString();
        int doneCount = 0;
        float doneAmount = 0;
        for (JsonElement each : member.getAsJsonArray("exchanges")) {
            JsonObject exchange = each.getAsJsonObject();
            if (exchange.get("createdDate").getAsString().startsWith(today)) {
                doneCount++;
                doneAmount += exchange.get("receiveAmount").getAsFloat();
            }
        }
        JsonObject out = new JsonObject();
        out.add("rate", level.get("rate"));
        out.add("minFlow", data.getAsJsonObject("exchange").get("minFlow"));
        out.add("validFlow", member.get("validFlow"));
        out.addProperty("doneCount", doneCount);
        out.addProperty("pendingCount", Math.max(0, level.get("dailyCount").getAsInt() - doneCount));
        out.addProperty("doneAmount", doneAmount);
        out.addProperty("pendingAmount", Math.max(0, level.get("dailyAmount").getAsFloat() - doneAmount));
        return out;
    }

    private Object exchangeTerms(StubServer.Request r) throws StubServer.Failure {
        return exchangeTerms(member(r));
    }

    /**
     * Exchanges exchangeAmount tickets (the user's integralAmount) at exchangeRate tickets a unit,
     * within the day's terms; the exchange goes into the history.
     */
    private Object exchange(StubServer.Request r) throws StubServer.Failure {
        JsonObject user = server.user(r);
        JsonObject member = member(r);
        JsonObject terms = exchangeTerms(member);
        int amount = r.intParam("exchangeAmount", 0);
        int rate = r.intParam("exchangeRate", 0);
        int tickets = user.get("integralAmount").getAsInt();
        if (amount <= 0 || amount % 10 != 0) {
            throw new StubServer.Failure(400, "兑换数量必须是10的倍数");
        }
        if (rate <= 0 || rate != terms.get("rate").getAsInt()) {
            throw new StubServer.Failure(400, "兑换汇率有误");
        }
        if (terms.get("validFlow").getAsInt() < terms.get("minFlow").getAsInt() || terms.get("pendingCount").getAsInt() <= 0) {
            throw new StubServer.Failure(400, "不满足条件，暂时不能兑换");
        }
        if (amount > tickets) {
            throw new StubServer.Failure(400, "球票不足");
        }
        float receive = Math.round(amount * 100f / rate) / 100f;
        if (receive > terms.get("pendingAmount").getAsFloat()) {
            throw new StubServer.Failure(400, "超出今日可兑换数量");
        }
        user.addProperty("integralAmount", tickets - amount);
        JsonObject record = new JsonObject();
        record.addProperty("createdDate", LocalDateTime.now().format(TIME));
        record.addProperty("exchangeAmount", amount);
        record.addProperty("exchangeRate", rate);
        record.addProperty("receiveAmount", receive);
        member.getAsJsonArray("exchanges").add(record);
        return record;
    }

    /** The member's exchanges, newest first, a page of pageSize at pageNum (1-based). */
    private Object history(StubServer.Request r) throws StubServer.Failure {
        JsonArray exchanges = member(r).getAsJsonArray("exchanges");
        int pageNum = Math.max(1, r.intParam("pageNum", 1));
        int pageSize = Math.max(1, r.intParam("pageSize", 20));
        JsonArray records = new JsonArray();
        for (int i = exchanges.size() - 1 - (pageNum - 1) * pageSize; i >= 0 && records.size() < pageSize; i--) {
            records.add(exchanges.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalPages", (exchanges.size() + pageSize - 1) / pageSize);
        out.add("records", records);
        return out;
    }
}
