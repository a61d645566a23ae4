/*
 * Backend stand-in, guess paths (LiveApiClient): matches with their odds, bets and their records,
 * cancelling an open bet, and the ticket-to-diamond exchange, seeded from guess.json beside
 * data.json. Match and bet times in the seed are relative to the start (startsInMinutes, daysAgo).
 * Each odds request is one tick of the market: the current odds of every match not finished move
 * by 0.02, up and down in turn (opening odds stay). Units: the user's validBalance is kept in
 * hundreds of diamonds (the app shows it ×100) and a diamond stake comes in hundredths of a
 * diamond (the app sends the stake ×100); tickets are the user's integralAmount. Bets and
 * exchanges change those balances. Never compiled into the app.
 */
package com.yb.ballworld.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

final class GuessPaths {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);

    private final StubServer s;
    private int ticks;
    private int nextNo = 2000;

    private GuessPaths(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                GuessPaths.class.getResourceAsStream("/guess.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        long now = System.currentTimeMillis();
        for (JsonElement m : seed.getAsJsonArray("guessMatches")) {
            JsonObject match = m.getAsJsonObject();
            match.addProperty("matchTime", now + match.remove("startsInMinutes").getAsLong() * 60_000);
        }
        for (JsonElement b : seed.getAsJsonArray("bets")) {
            JsonObject bet = b.getAsJsonObject();
            bet.addProperty("bettingTime", LocalDateTime.now().minusDays(bet.remove("daysAgo").getAsLong()).format(TIME));
        }
        for (String key : seed.keySet()) {
            s.state.add(key, seed.get(key));
        }
        GuessPaths g = new GuessPaths(s);
        s.on("/qiutx-guess/match/odds", g::odds)
                .on("/qiutx-guess/match/detail", r -> g.match(r.param("matchId", "")))
                .on("/qiutx-guess/match/detail/lite", r -> g.match(r.param("matchId", "")))
                .on("/qiutx-guess/bet", g::bet)
                .on("/qiutx-guess/bet/cancel", g::cancel)
                .on("/qiutx-guess/bet/records", g::records)
                .on("/qiutx-guess/exchange/limit", r -> g.limit(s.user(r)))
                .on("/qiutx-guess/exchange", g::exchange);
    }

    private JsonObject match(String matchId) throws StubServer.Failure {
        for (JsonElement m : s.state.getAsJsonArray("guessMatches")) {
            if (m.getAsJsonObject().get("matchId").getAsString().equals(matchId)) {
                return m.getAsJsonObject();
            }
        }
        throw new StubServer.Failure(404, "no such match");
    }

    /** The match's odds after one tick of the market. */
    private Object odds(StubServer.Request r) throws StubServer.Failure {
        JsonObject match = match(r.param("matchId", ""));
        JsonArray odds = s.state.getAsJsonObject("guessOdds").getAsJsonArray(match.get("matchId").getAsString());
        if (odds == null) {
            return new JsonArray();
        }
        if (match.get("matchStatus").getAsInt() <= 2) {
            BigDecimal step = new BigDecimal(ticks++ % 2 == 0 ? "-0.02" : "0.02");
            for (JsonElement e : odds) {
                JsonObject index = e.getAsJsonObject();
                move(index, "valueForType1", step);
                move(index, "valueForType2", step.negate());
                move(index, "valueForTypeX", step);
            }
        }
        return odds;
    }

    private static void move(JsonObject index, String name, BigDecimal step) {
        if (index.has(name)) {
            index.addProperty(name, index.get(name).getAsBigDecimal().add(step).setScale(2, RoundingMode.HALF_UP).toPlainString());
        }
    }

    /** Places a bet at the stand-in's current odds of the pick; the stake leaves the balance. */
    private Object bet(StubServer.Request r) throws StubServer.Failure {
        JsonObject user = s.user(r);
        JsonObject match = match(r.param("matchId", ""));
        if (match.get("matchStatus").getAsInt() > 2) {
            throw new StubServer.Failure(400, "比赛已结束");
        }
        String typeId = r.param("typeId", "");
        String pick = r.param("bettingItem", "");
        JsonObject index = null;
        for (JsonElement e : s.state.getAsJsonObject("guessOdds").getAsJsonArray(match.get("matchId").getAsString())) {
            if (e.getAsJsonObject().get("typeId").getAsString().equals(typeId)) {
                index = e.getAsJsonObject();
            }
        }
        String side = pick.equals("平") ? "X" : pick.equals("主队") || pick.equals("胜") || pick.equals("大") ? "1" : "2";
        String odds = index == null ? null : index.has("valueForType" + side) ? index.get("valueForType" + side).getAsString()
                : index.has("value0ForType" + side) ? index.get("value0ForType" + side).getAsString() : null;
        if (odds == null) {
            throw new StubServer.Failure(400, "该玩法暂无赔率");
        }
        int type = r.intParam("bettingType", 1);
        BigDecimal stake;
        try {
            stake = new BigDecimal(r.param("bettingAmount", ""));
        } catch (NumberFormatException e) {
            throw new StubServer.Failure(400, "请输入投注额");
        }
        if (type == 1) {
            stake = stake.divide(HUNDRED, 2, RoundingMode.DOWN);
            BigDecimal balance = user.get("validBalance").getAsBigDecimal();
            if (stake.compareTo(BigDecimal.TEN) < 0) {
                throw new StubServer.Failure(400, "投注额必须10以上");
            }
            if (stake.compareTo(balance.multiply(HUNDRED)) > 0) {
                throw new StubServer.Failure(400, "球钻余额不足");
            }
            user.addProperty("validBalance", balance.subtract(stake.divide(HUNDRED, 4, RoundingMode.DOWN)).stripTrailingZeros().toPlainString());
        } else {
            int tickets = user.get("integralAmount").getAsInt();
            if (stake.signum() <= 0 || stake.remainder(HUNDRED).signum() != 0) {
                throw new StubServer.Failure(400, "球票只能按照100的整数倍投注");
            }
            if (stake.intValue() > tickets) {
                throw new StubServer.Failure(400, "球票余额不足");
            }
            user.addProperty("integralAmount", tickets - stake.intValue());
        }
        JsonObject bet = new JsonObject();
        bet.addProperty("bettingNo", "B" + nextNo++);
        bet.add("uid", user.get("uid"));
        bet.add("matchId", match.get("matchId"));
        bet.addProperty("typeId", typeId);
        bet.addProperty("oddsIndex", index.has("ovalue") ? index.get("ovalue").getAsString() : r.param("oddsIndex", ""));
        bet.addProperty("bettingItem", pick);
        bet.addProperty("odds", odds);
        bet.addProperty("bettingAmount", stake.stripTrailingZeros().toPlainString());
        bet.addProperty("bettingType", type);
        bet.addProperty("settleStatus", "1");
        bet.addProperty("settleAmount", 0);
        bet.addProperty("bettingTime", LocalDateTime.now().format(TIME));
        s.state.getAsJsonArray("bets").add(bet);
        return bet.get("bettingNo");
    }

    private JsonObject ownBet(StubServer.Request r) throws StubServer.Failure {
        String uid = s.user(r).get("uid").getAsString();
        for (JsonElement e : s.state.getAsJsonArray("bets")) {
            JsonObject bet = e.getAsJsonObject();
            if (bet.get("bettingNo").getAsString().equals(r.param("bettingNo", "")) && bet.get("uid").getAsString().equals(uid)
                    && !bet.has("cancelled")) {
                return bet;
            }
        }
        throw new StubServer.Failure(404, "no such order");
    }

    /** Cancels an open bet of a match not yet started; the stake goes back. */
    private Object cancel(StubServer.Request r) throws StubServer.Failure {
        JsonObject bet = ownBet(r);
        JsonObject match = match(bet.get("matchId").getAsString());
        if (!"1".equals(bet.get("settleStatus").getAsString()) || match.get("matchTime").getAsLong() <= System.currentTimeMillis()) {
            throw new StubServer.Failure(400, "比赛已开始，不能取消");
        }
        JsonObject user = s.user(r);
        BigDecimal stake = bet.get("bettingAmount").getAsBigDecimal();
        if (bet.get("bettingType").getAsInt() == 1) {
            user.addProperty("validBalance", user.get("validBalance").getAsBigDecimal().add(stake.divide(HUNDRED, 4, RoundingMode.DOWN)).stripTrailingZeros().toPlainString());
        } else {
            user.addProperty("integralAmount", user.get("integralAmount").getAsInt() + stake.intValue());
        }
        bet.addProperty("cancelled", true);
        return bet.get("bettingNo");
    }

    /** A page (pageNum, pageSize) of the user's bets by settleStatus placed from startTime to endTime, newest first. */
    private Object records(StubServer.Request r) throws StubServer.Failure {
        String uid = s.user(r).get("uid").getAsString();
        LocalDate start = LocalDate.parse(r.param("startTime", "2000-01-01"));
        LocalDate end = LocalDate.parse(r.param("endTime", "2100-01-01"));
        JsonArray mine = new JsonArray();
        JsonArray bets = s.state.getAsJsonArray("bets");
        for (int i = bets.size() - 1; i >= 0; i--) {
            JsonObject bet = bets.get(i).getAsJsonObject();
            LocalDate day = LocalDate.parse(bet.get("bettingTime").getAsString().substring(0, 10));
            if (bet.get("uid").getAsString().equals(uid) && !bet.has("cancelled") && !day.isBefore(start) && !day.isAfter(end)
                    && bet.get("settleStatus").getAsString().equals(r.param("settleStatus", "2"))) {
                mine.add(bet);
            }
        }
        int pageNum = Math.max(1, r.intParam("pageNum", 1));
        int pageSize = Math.max(1, r.intParam("pageSize", 5));
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(mine.size(), pageNum * pageSize); i++) {
            JsonObject row = mine.get(i).getAsJsonObject().deepCopy();
            JsonObject m = match(row.get("matchId").getAsString());
            JsonObject match = new JsonObject();
            match.add("homeTeamName", m.get("hostTeamFullName"));
            match.add("awayTeamName", m.get("guestTeamFullName"));
            match.add("homeTeamLogo", m.get("hostTeamLogo"));
            match.add("awayTeamLogo", m.get("guestTeamLogo"));
            match.add("homeTeamScore", m.get("hostTeamScore"));
            match.add("awayTeamScore", m.get("guestTeamScore"));
            match.addProperty("matchTime", LocalDateTime.ofInstant(Instant.ofEpochMilli(m.get("matchTime").getAsLong()), ZoneId.systemDefault()).format(TIME));
            JsonObject tournament = new JsonObject();
            tournament.add("cnName", m.get("leagueName"));
            match.add("tournament", tournament);
            row.add("match", match);
            row.add("sportId", m.get("sportId"));
            list.add(row);
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("totalPage", (mine.size() + pageSize - 1) / pageSize);
        return page;
    }

    /** Today's terms of the user: times and diamonds allowed and left, the ticket flow needed and reached (tickets staked), the rate. */
    private JsonObject limit(JsonObject user) {
        JsonObject terms = s.state.getAsJsonObject("guessExchange");
        String uid = user.get("uid").getAsString();
        int times = 0;
        BigDecimal diamonds = BigDecimal.ZERO;
        for (JsonElement e : s.state.getAsJsonArray("guessExchanges")) {
            JsonObject x = e.getAsJsonObject();
            if (x.get("uid").getAsString().equals(uid) && x.get("day").getAsString().equals(LocalDate.now().toString())) {
                times++;
                diamonds = diamonds.add(x.get("diamonds").getAsBigDecimal());
            }
        }
        int flow = 0;
        for (JsonElement e : s.state.getAsJsonArray("bets")) {
            JsonObject bet = e.getAsJsonObject();
            if (bet.get("uid").getAsString().equals(uid) && bet.get("bettingType").getAsInt() == 2 && !bet.has("cancelled")) {
                flow += bet.get("bettingAmount").getAsInt();
            }
        }
        JsonObject out = new JsonObject();
        out.add("allowedTimes", terms.get("allowedTimes"));
        out.addProperty("remainTimes", Math.max(0, terms.get("allowedTimes").getAsInt() - times));
        out.addProperty("allowedAmount", terms.get("allowedAmount").getAsString());
        out.addProperty("remainAmount", terms.get("allowedAmount").getAsBigDecimal().subtract(diamonds).max(BigDecimal.ZERO).stripTrailingZeros().toPlainString());
        out.addProperty("limitFlow", terms.get("limitFlow").getAsString());
        out.addProperty("effectFlow", String.valueOf(flow));
        out.addProperty("exchangeRate", terms.get("rate").getAsString());
        return out;
    }

    /** Exchanges amount tickets at the rate the app shows (code 6038 with today's rate when it differs). */
    private Object exchange(StubServer.Request r) throws StubServer.Failure {
        JsonObject user = s.user(r);
        JsonObject terms = limit(user);
        int amount = r.intParam("amount", 0);
        String rate = terms.get("exchangeRate").getAsString();
        if (amount <= 0 || amount % 10 != 0) {
            throw new StubServer.Failure(400, "请输入10的倍数");
        }
        if (!rate.equals(r.param("rate", ""))) {
            throw new StubServer.Failure(6038, "兑换比例已变更:" + rate);
        }
        if (terms.get("remainTimes").getAsInt() <= 0) {
            throw new StubServer.Failure(400, "今日兑换次数已用完");
        }
        if (terms.get("effectFlow").getAsInt() < terms.get("limitFlow").getAsInt()) {
            throw new StubServer.Failure(400, "有效流水不足");
        }
        if (amount > user.get("integralAmount").getAsInt()) {
            throw new StubServer.Failure(400, "球票不足");
        }
        BigDecimal diamonds = BigDecimal.valueOf(amount).divide(new BigDecimal(rate), 2, RoundingMode.DOWN);
        if (diamonds.compareTo(terms.get("remainAmount").getAsBigDecimal()) > 0) {
            throw new StubServer.Failure(400, "超出今日可兑换数量");
        }
        user.addProperty("integralAmount", user.get("integralAmount").getAsInt() - amount);
        user.addProperty("validBalance", user.get("validBalance").getAsBigDecimal().add(diamonds.divide(HUNDRED, 4, RoundingMode.DOWN)).stripTrailingZeros().toPlainString());
        JsonObject record = new JsonObject();
        record.add("uid", user.get("uid"));
        record.addProperty("day", LocalDate.now().toString());
        record.addProperty("tickets", amount);
        record.addProperty("diamonds", diamonds);
        s.state.getAsJsonArray("guessExchanges").add(record);
        return record;
    }
}
