/*
 * Backend stand-in: the account and wallet paths the "Me" tab, the wallet and their records call
 * (UserHttpApi and WalletVM). State in memory, seeded from account.json beside data.json:
 * balances that change on exchange, orders created unpaid, counts taken from the data, follows
 * that toggle, messages that get read. Never compiled into the app.
 */
package com.yb.ballworld.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * One instance is built per server by register, and each path's handler is a method or lambda over
 * that instance, so all of them read and change the same server.state and share the nextId
 * counter. Handlers take a request and return the answer value, or throw StubServer.Failure with a
 * status and message when the input is refused.
 */
public class AccountPaths {

    /**
     * Every day boundary here is taken in this zone: the start of "today" for exchange limits, the
     * startTime/endTime ranges of record lists, and the formatted createTime of exchanges. A day
     * therefore runs midnight to midnight in this zone whatever the machine's default zone is.
     */
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    /** The server's state, to which account.json's entries are added. */
    private final JsonObject state;
    private final StubServer server;
    /**
     * Counter used for upload file names, recharge and exchange order numbers and the WeChat
     * nonce. It goes up by one on each use, so two orders made in the same millisecond still get
     * different numbers. It lives only in memory and starts again at 1000 when the server
     * restarts.
     */
    private long nextId = 1000;

    private AccountPaths(StubServer server) {
        this.server = server;
        this.state = server.state;
        // The seed comes from the classpath. If account.json is not there, the stream is null and
        // building the reader fails, so register throws before any path is added.
        InputStream in = AccountPaths.class.getResourceAsStream("/account.json");
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        // add replaces an existing key of the same name, so account.json's entries win over any
        // key of that name already in state. The handlers below read arrays and objects such as
        // accounts, follows, messages, banners, payChannels, rechargeRecords, withdrawRecords,
        // withdrawalAccounts and withdraw straight from state, and they expect each one to be
        // there.
        for (String key : seed.keySet()) {
            state.add(key, seed.get(key));
        }
    }

    static void register(StubServer s) {
        AccountPaths p = new AccountPaths(s);
        // profile, counts, messages
        s.on("/qiutx-usercenter/user/update", p::updateUser);
        // Both answers are taken as stored in the user's accounts entry: null when the key is
        // missing, and a 404 Failure from account when the uid has no entry at all.
        s.on("/qiutx-usercenter/user/anchor", r -> p.account(p.uid(r)).get("anchor"));
        s.on("/qiutx-usercenter/user/wealth", r -> p.account(p.uid(r)).get("wealth"));
        s.on("/qiutx-usercenter/user/personal", p::personal);
        // The flag is sent back as the text "true" or "false", not as a JSON boolean.
        s.on("/qiutx-usercenter/user/avatar/uploadable", r -> String.valueOf(p.account(p.uid(r)).get("avatarUploadable").getAsBoolean()));
        s.on("/qiutx-support/upload/image", p::upload);
        s.on("/qiutx-support/banner/list", p::banners);
        s.on("/qiutx-usercenter/message/unread/count", p::unread);
        s.on("/qiutx-usercenter/message/read", p::markRead);
        s.on("/qiutx-usercenter/message/list", p::messages);
        s.on("/qiutx-usercenter/message/user/list", p::userMessages);
        s.on("/qiutx-usercenter/user/follow/list", p::followList);
        s.on("/qiutx-usercenter/user/follow", r -> p.follow(r, true));
        s.on("/qiutx-usercenter/user/unfollow", r -> p.follow(r, false));
        s.on("/qiutx-usercenter/sms/send", p::sendCode);
        s.on("/qiutx-usercenter/user/mobile/bind", p::bindMobile);
        // wallet
        s.on("/qiutx-pay/wallet/amount", p::amount);
        // The same payChannels array is what createOrder checks payType and the amount bounds
        // against, so a change to the seed affects both the list and the orders.
        s.on("/qiutx-pay/pay/switch", r -> p.state.get("paySwitch"));
        s.on("/qiutx-pay/pay/channels", r -> p.state.get("payChannels"));
        s.on("/qiutx-pay/order/create", p::createOrder);
        s.on("/qiutx-pay/h5/pay", p::payPage);
        s.on("/qiutx-pay/recharge/list", p::rechargeList);
        s.on("/qiutx-pay/withdraw/info", p::withdrawInfo);
        s.on("/qiutx-pay/withdraw/apply", p::withdraw);
        s.on("/qiutx-pay/withdraw/list", p::withdrawList);
        s.on("/qiutx-pay/withdraw/account/list", p::accountList);
        s.on("/qiutx-pay/withdraw/account/unbind", p::unbind);
        // service pages
        s.on("/qiutx-support/service/url", r -> p.server.baseUrl() + p.state.get("serviceUrl").getAsString());
        s.on("/qiutx-support/h5/service", r -> page("Online service", "How can we help?"));
        s.on("/qiutx-support/h5/anchor-apply", r -> page("Apply to be an anchor", "Tell us about your channel."));
        s.on("/qiutx-support/h5/recharge-agreement", r -> page("Recharge service agreement", "Diamonds bought are for use in the app only."));
    }

    // ---- who is asking ----

    /** The signed-in user's id (the users and their tokens are data.json's, see UserPaths). */
    String uid(StubServer.Request r) throws StubServer.Failure {
        // Some handlers call this only for its check and ignore the id (upload, bindMobile). Any
        // Failure from server.user then stops them before they change state.
        return server.user(r).get("uid").getAsString();
    }

    JsonObject account(String uid) throws StubServer.Failure {
        // accounts is an object keyed by uid, which account.json provides, and not the users array
        // of data.json.
        JsonElement a = state.getAsJsonObject("accounts").get(uid);
        if (a == null) {
            throw new StubServer.Failure(404, "no such user");
        }
        return a.getAsJsonObject();
    }

    /** A user of data.json by id, or an empty object. */
    private JsonObject user(String uid) {
        for (JsonElement u : server.state.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                return u.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    // ---- profile ----

    private Object updateUser(StubServer.Request r) throws StubServer.Failure {
        // Only headImg is applied, and it is stored as the user's "img", which followList reads
        // back as headImgUrl. Any other parameter leaves the user as it was, but the answer is
        // still "updated".
        JsonObject u = server.user(r);
        if (r.params.containsKey("headImg")) {
            u.addProperty("img", r.params.get("headImg"));
        }
        return "updated";
    }

    private Object upload(StubServer.Request r) throws StubServer.Failure {
        uid(r);
        // Only the file parameter's presence is checked, and nothing of it is stored. The URL is
        // made from type and the counter: type 2 with nextId 1000 gives /img/upload/2/1000.png,
        // and the next upload gets 1001.
        String file = r.param("file", "");
        if (file.isEmpty()) {
            throw new StubServer.Failure(400, "no file");
        }
        JsonObject result = new JsonObject();
        result.addProperty("url", "/img/upload/" + r.param("type", "0") + "/" + (nextId++) + ".png");
        return result;
    }

    private Object personal(StubServer.Request r) {
        String userId = r.param("userId", "");
        JsonObject counts = new JsonObject();
        // Both counts are worked out again from follows on each call. A row {userId: A,
        // focusUserId: B} counts as one fan for B and one focus for A. No sign-in is needed.
        counts.addProperty("fansCount", count(state.getAsJsonArray("follows"), f -> userId.equals(str(f, "focusUserId"))));
        counts.addProperty("focusCount", count(state.getAsJsonArray("follows"), f -> userId.equals(str(f, "userId"))));
        return counts;
    }

    private Object banners(StubServer.Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement b : state.getAsJsonArray("banners")) {
            JsonObject o = b.getAsJsonObject();
            // Both client and position must match exactly. A parameter that is left out counts as
            // "", so it matches only banners that lack that field.
            if (str(o, "client").equals(r.param("client", "")) && str(o, "position").equals(r.param("position", ""))) {
                out.add(o);
            }
        }
        return out;
    }

    // ---- messages ----

    private Object unread(StubServer.Request r) throws StubServer.Failure {
        String uid = uid(r);
        // Counts the messages addressed to the caller whose read flag is false. markRead sets
        // those flags, so after it this count is 0 until new messages are added.
        return count(state.getAsJsonArray("messages"), m -> uid.equals(str(m, "toUserId")) && !m.get("read").getAsBoolean());
    }

    private Object markRead(StubServer.Request r) throws StubServer.Failure {
        String uid = uid(r);
        int n = 0;
        // There are no message ids: every unread message of the caller is marked at once, and the
        // answer gives how many, e.g. "3 read". Messages already read are not counted again.
        for (JsonElement m : state.getAsJsonArray("messages")) {
            JsonObject o = m.getAsJsonObject();
            if (uid.equals(str(o, "toUserId")) && !o.get("read").getAsBoolean()) {
                o.addProperty("read", true);
                n++;
            }
        }
        return n + " read";
    }

    /** System messages (type 0) or notices (type 1) of the signed-in user, newest first. */
    private Object messages(StubServer.Request r) throws StubServer.Failure {
        String uid = uid(r);
        // Boolean.parseBoolean accepts only "true" in any case. Leaving the parameter out gives
        // type 0, and any other value, including a typo, gives type 1.
        int type = Boolean.parseBoolean(r.param("isSystem", "true")) ? 0 : 1;
        // Only the list is returned, so the page count and total that page works out are dropped
        // here.
        return page(r, state.getAsJsonArray("messages"), m -> uid.equals(str(m, "toUserId")) && m.get("type").getAsInt() == type).get("list");
    }

    /** Messages other users sent to the given user (likes, replies: type 2 and up). */
    private Object userMessages(StubServer.Request r) {
        String userId = r.param("userId", "");
        // uid is not called, so this works without a token and for whichever userId is passed.
        return page(r, state.getAsJsonArray("messages"), m -> userId.equals(str(m, "toUserId")) && m.get("type").getAsInt() >= 2).get("list");
    }

    // ---- follows ----

    /** type 1: whom focusUserId follows; type 2: who follows focusUserId. */
    private Object followList(StubServer.Request r) throws StubServer.Failure {
        String of = r.param("focusUserId", "");
        // Any type other than 2 lists the people focusUserId follows.
        boolean fans = r.intParam("type", 1) == 2;
        // Without a token, me is "", so isAttention comes out false on each row. With a token, uid
        // runs and can throw.
        String me = r.token == null ? "" : uid(r);
        JsonArray rows = new JsonArray();
        for (JsonElement f : state.getAsJsonArray("follows")) {
            JsonObject o = f.getAsJsonObject();
            // fans decides which side of a follow row must be the listed user and which side is
            // the other one. For the row {userId: A, focusUserId: B}, type 1 for A lists B, and
            // type 2 for B lists A.
            if (of.equals(str(o, fans ? "focusUserId" : "userId"))) {
                String other = str(o, fans ? "userId" : "focusUserId");
                JsonObject row = new JsonObject();
                row.addProperty("userId", other);
                row.addProperty("nickname", str(user(other), "nickName"));
                row.addProperty("headImgUrl", str(user(other), "img"));
                row.addProperty("isAttention", isFollowing(me, other));
                // createTime is the follow row's own time: the seed's value, or the milliseconds
                // when follow added it.
                row.addProperty("createTime", o.get("createTime").getAsLong());
                rows.add(row);
            }
        }
        // The rows are built in the order of follows, so page's reversal puts the most recent
        // follows first. Every row is kept.
        return page(r, rows, x -> true).get("list");
    }

    /**
     * The direction counts here: isFollowing(A, B) looks only for a row where A is userId and B is
     * focusUserId.
     */
    private boolean isFollowing(String who, String whom) {
        for (JsonElement f : state.getAsJsonArray("follows")) {
            if (who.equals(str(f.getAsJsonObject(), "userId")) && whom.equals(str(f.getAsJsonObject(), "focusUserId"))) {
                return true;
            }
        }
        return false;
    }

    private Object follow(StubServer.Request r, boolean follow) throws StubServer.Failure {
        String me = uid(r);
        String other = r.param("userId", "");
        // Following yourself or an empty id is refused before state is touched.
        if (other.isEmpty() || other.equals(me)) {
            throw new StubServer.Failure(400, "cannot follow this user");
        }
        JsonArray follows = state.getAsJsonArray("follows");
        boolean now = isFollowing(me, other);
        // Adding or removing happens only when the state really changes, so following twice stores
        // one row and unfollowing a stranger changes nothing. Both calls still answer with the
        // plain "followed" or "unfollowed".
        if (follow && !now) {
            JsonObject o = new JsonObject();
            o.addProperty("userId", me);
            o.addProperty("focusUserId", other);
            o.addProperty("createTime", System.currentTimeMillis());
            follows.add(o);
        } else if (!follow && now) {
            for (int i = 0; i < follows.size(); i++) {
                JsonObject o = follows.get(i).getAsJsonObject();
                if (me.equals(str(o, "userId")) && other.equals(str(o, "focusUserId"))) {
                    // Removing shifts the later elements down, so the loop stops after the first
                    // match. If the seed holds the same pair twice, one unfollow leaves the other
                    // row, and the pair still counts as following.
                    follows.remove(i);
                    break;
                }
            }
        }
        return follow ? "followed" : "unfollowed";
    }

    // ---- phone ----

    private Object sendCode(StubServer.Request r) throws StubServer.Failure {
        String mobile = r.param("mobile", "");
        // Only the length is checked, not whether the number is made of digits.
        if (mobile.length() < 6) {
            throw new StubServer.Failure(400, "wrong mobile number");
        }
        // The code comes from the hash of mobile plus areaNo, so asking again for the same number
        // gives the same code. For example, a hash of 1234567 gives 100000 + 1234567 % 900000 =
        // 434567. The hash uses "" when areaNo is missing, but the key below uses "86".
        String code = String.valueOf(100000 + (Math.abs((mobile + r.param("areaNo", "")).hashCode()) % 900000));
        // The codes object is made the first time it is needed and put back into state. A new code
        // for the same area and number replaces the old one.
        JsonObject codes = state.has("codes") ? state.getAsJsonObject("codes") : new JsonObject();
        codes.addProperty(r.param("areaNo", "86") + mobile, code);
        state.add("codes", codes);
        return "code sent";
    }

    private Object bindMobile(StubServer.Request r) throws StubServer.Failure {
        uid(r);
        String key = r.param("areaNo", "86") + r.param("mobile", "");
        JsonObject codes = state.has("codes") ? state.getAsJsonObject("codes") : new JsonObject();
        // The key must be built with the same "86" default that sendCode used. The code is removed
        // once it has matched, so it binds one time only, though sendCode will issue the same code
        // again.
        if (!codes.has(key) || !codes.get(key).getAsString().equals(r.param("authCode", ""))) {
            throw new StubServer.Failure(400, "wrong verification code");
        }
        codes.remove(key);
        JsonObject u = server.user(r);
        // The number is written to the signed-in user of data.json, the same object uid reads.
        u.addProperty("mobile", r.param("mobile", ""));
        u.addProperty("areaNo", r.param("areaNo", "86"));
        return "bound";
    }

    // ---- wallet ----

    private Object amount(StubServer.Request r) throws StubServer.Failure {
        // The balance sits on the data.json user, not in accounts. For 12.50, value is 12.50 × 100
        // = 1250.00 and balance is "12.5".
        BigDecimal balance = server.user(r).get("balance").getAsBigDecimal();
        JsonObject a = new JsonObject();
        a.addProperty("value", balance.multiply(BigDecimal.valueOf(100)));
        a.addProperty("balance", plain(balance));
        a.addProperty("hint", state.get("rechargeHint").getAsString());
        return a;
    }

    /** A new order, unpaid (status 0), recorded with the user's recharges. */
    private Object createOrder(StubServer.Request r) throws StubServer.Failure {
        String uid = uid(r);
        String payType = r.param("payType", "");
        JsonObject channel = null;
        // The loop does not stop early: if two channels share a payType, the last one wins.
        for (JsonElement c : state.getAsJsonArray("payChannels")) {
            if (payType.equals(str(c.getAsJsonObject(), "payType"))) {
                channel = c.getAsJsonObject();
            }
        }
        if (channel == null) {
            throw new StubServer.Failure(400, "no such pay channel");
        }
        // A missing or unreadable amount becomes 0. The bounds are inclusive, so min and max
        // themselves are accepted.
        int amount = r.intParam("amount", 0);
        if (amount < channel.get("min").getAsInt() || amount > channel.get("max").getAsInt()) {
            throw new StubServer.Failure(400, "amount out of range");
        }
        // The order number is "R" followed by the milliseconds and the counter. It becomes the
        // record's orderNo, which payPage looks up.
        String orderId = "R" + System.currentTimeMillis() + (nextId++);
        JsonObject record = new JsonObject();
        record.addProperty("orderNo", orderId);
        record.addProperty("userId", uid);
        record.addProperty("title", str(channel, "name"));
        record.addProperty("payType", payType);
        record.addProperty("amount", String.valueOf(amount));
        // Amount and status are stored as strings. Status "0" means unpaid, and nothing in this
        // class ever changes it, so payPage shows every order as not paid.
        record.addProperty("status", "0");
        record.addProperty("subject", r.param("subject", ""));
        record.addProperty("createTime", System.currentTimeMillis());
        state.getAsJsonArray("rechargeRecords").add(record);

        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        // The payData form depends on the pay type. WX_APP gets a JSON object turned into text,
        // with prepayId set to the order id and sign set to the hex of its hash. ALIPAY_MOBILE
        // gets a query string. Any other type gets a payLink to payPage on this server.
        if (payType.equals("WX_APP")) {
            JsonObject detail = new JsonObject();
            detail.addProperty("partnerId", "stand-in");
            detail.addProperty("appId", "stand-in");
            detail.addProperty("prepayId", orderId);
            // The counter was already advanced for the order number, so an order made with 1000
            // gets the nonce of 1001, which is "3e9".
            detail.addProperty("nonceStr", Long.toHexString(nextId));
            detail.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            detail.addProperty("sign", Integer.toHexString(orderId.hashCode()));
            order.addProperty("payData", detail.toString());
        } else if (payType.equals("ALIPAY_MOBILE")) {
            order.addProperty("payData", "out_trade_no=" + orderId + "&total_amount=" + amount);
        } else {
            JsonObject link = new JsonObject();
            String url = server.baseUrl() + "/qiutx-pay/h5/pay?orderId=" + orderId;
            link.addProperty("payUrl", url);
            link.addProperty("url", url);
            order.add("payLink", link);
        }
        return order;
    }

    /** The web pay page of an order: it shows the order; no payment is taken here. */
    private Object payPage(StubServer.Request r) throws StubServer.Failure {
        // The lookup is by orderNo alone and needs no sign-in. An unknown orderId gives a 404.
        JsonObject record = find(state.getAsJsonArray("rechargeRecords"), o -> str(o, "orderNo").equals(r.param("orderId", "")));
        if (record == null) {
            throw new StubServer.Failure(404, "no such order");
        }
        // For an unpaid order of 50, the page title is "Pay 50" and the text ends with "amount 50,
        // not paid".
        return page("Pay " + str(record, "amount"), "Order " + str(record, "orderNo") + ", amount " + str(record, "amount")
                + ("0".equals(str(record, "status")) ? ", not paid" : ""));
    }

    private Object rechargeList(StubServer.Request r) throws StubServer.Failure {
        String uid = uid(r);
        long[] range = range(r);
        // The range is half-open, [from, to), on the record's millisecond createTime. range gives
        // that boundary handling.
        JsonObject pageData = page(r, state.getAsJsonArray("rechargeRecords"), o -> uid.equals(str(o, "userId"))
                && o.get("createTime").getAsLong() >= range[0] && o.get("createTime").getAsLong() < range[1]);
        // this list answers in a second envelope: {code, msg, data: {list, pages}}
        JsonObject response = new JsonObject();
        response.addProperty("code", 200);
        response.addProperty("msg", "success");
        response.add("data", pageData);
        return response;
    }

    /**
     * uid is taken first so that a request without sign-in fails before anything is read.
     */
    private Object withdrawInfo(StubServer.Request r) throws StubServer.Failure {
        String uid = uid(r);
        JsonObject w = state.getAsJsonObject("withdraw");
        JsonObject info = new JsonObject();
        info.addProperty("balance", plain(server.user(r).get("balance").getAsBigDecimal()));
        info.addProperty("rate", str(w, "rate"));
        // The limit left today is dailyLimit minus the hundredths already exchanged today. With a
        // dailyLimit of 1000000 and one exchange of 5 (500 diamonds, or 50000 hundredths), 950000
        // remains.
        info.addProperty("totalLimit", String.valueOf(w.get("dailyLimit").getAsLong() - exchangedToday(uid)));
        info.addProperty("maxAmount", String.valueOf(w.get("maxAmount").getAsLong()));
        return info;
    }

    /** Hundredths exchanged today. */
    private long exchangedToday(String uid) {
        // Only records from the start of today in ZONE count, matched on their millisecond "time"
        // field. Records with status "3" are left out, so they do not use up the limit.
        long start = LocalDate.now(ZONE).atStartOfDay(ZONE).toInstant().toEpochMilli();
        long sum = 0;
        for (JsonElement e : state.getAsJsonArray("withdrawRecords")) {
            JsonObject o = e.getAsJsonObject();
            if (uid.equals(str(o, "userId")) && o.get("time").getAsLong() >= start && !"3".equals(str(o, "status"))) {
                // amount is in hundreds of diamonds, the sum in hundredths of a diamond
                sum += new BigDecimal(str(o, "amount")).multiply(BigDecimal.valueOf(100 * 100)).longValue();
            }
        }
        return sum;
    }

    /** amount is in hundreds of diamonds (500 diamonds come as 5): the balance goes down by amount × 100. */
    private Object withdraw(StubServer.Request r) throws StubServer.Failure {
        JsonObject user = server.user(r);
        String uid = user.get("uid").getAsString();
        BigDecimal amount;
        try {
            // A missing or non-numeric amount comes out as the same 400 Failure.
            amount = new BigDecimal(r.param("amount", ""));
        } catch (NumberFormatException e) {
            throw new StubServer.Failure(400, "no amount");
        }
        // For amount 5: 500 diamonds, 50000 hundredths. The diamonds are checked against the
        // balance, and the hundredths against maxAmount and the daily limit.
        BigDecimal diamonds = amount.multiply(BigDecimal.valueOf(100));
        long hundredths = diamonds.multiply(BigDecimal.valueOf(100)).longValue();
        JsonObject w = state.getAsJsonObject("withdraw");
        // The checks run in this order, and the first one that fails gives the message: not
        // positive, then above the balance, then above one exchange's limit, then above what is
        // left of today's limit.
        if (diamonds.signum() <= 0) {
            throw new StubServer.Failure(400, "enter an amount");
        }
        if (diamonds.compareTo(user.get("balance").getAsBigDecimal()) > 0) {
            throw new StubServer.Failure(400, "balance too low");
        }
        if (hundredths > w.get("maxAmount").getAsLong()) {
            throw new StubServer.Failure(400, "over the limit of one exchange");
        }
        if (hundredths + exchangedToday(uid) > w.get("dailyLimit").getAsLong()) {
            throw new StubServer.Failure(400, "over today's limit");
        }
        // The balance is stored back as a plain string with two decimals, rounded down.
        // withdrawInfo and amount read it again as a BigDecimal.
        user.addProperty("balance", user.get("balance").getAsBigDecimal().subtract(diamonds).setScale(2, RoundingMode.DOWN).toPlainString());
        JsonObject record = new JsonObject();
        record.addProperty("orderNo", "W" + System.currentTimeMillis() + (nextId++));
        record.addProperty("userId", uid);
        // The record keeps the amount as sent, without trailing zeros, so "5.0" is stored as "5".
        // exchangedToday multiplies it back to hundredths.
        record.addProperty("amount", amount.stripTrailingZeros().toPlainString());
        // Records are made with status "1", so they count toward today's limit, which leaves out
        // only status "3".
        record.addProperty("status", "1");
        record.addProperty("remark", "");
        // "time" in milliseconds is what the limits and withdrawList filter on. createTime is only
        // a formatted text.
        record.addProperty("time", System.currentTimeMillis());
        record.addProperty("createTime", LocalDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        state.getAsJsonArray("withdrawRecords").add(record);
        return "Exchanged " + diamonds.setScale(0, RoundingMode.DOWN).toPlainString() + " diamonds";
    }

    private Object withdrawList(StubServer.Request r) throws StubServer.Failure {
        String uid = uid(r);
        long[] range = range(r);
        // This list returns the whole page object, with pageNum, pages and total, and not only the
        // list as the message handlers do.
        return page(r, state.getAsJsonArray("withdrawRecords"), o -> uid.equals(str(o, "userId"))
                && o.get("time").getAsLong() >= range[0] && o.get("time").getAsLong() < range[1]);
    }

    private Object accountList(StubServer.Request r) throws StubServer.Failure {
        String uid = uid(r);
        String type = r.param("type", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("withdrawalAccounts")) {
            JsonObject o = e.getAsJsonObject();
            // An empty or missing type lists all of the caller's accounts.
            if (uid.equals(str(o, "userId")) && (type.isEmpty() || type.equals(str(o, "type")))) {
                out.add(o);
            }
        }
        return out;
    }

    /** Removes the account if every field sent matches it. */
    private Object unbind(StubServer.Request r) throws StubServer.Failure {
        String uid = uid(r);
        JsonArray accounts = state.getAsJsonArray("withdrawalAccounts");
        for (int i = 0; i < accounts.size(); i++) {
            JsonObject o = accounts.get(i).getAsJsonObject();
            // The account must belong to the caller and match the sent id. Otherwise the loop goes
            // on, and it ends in a 404.
            if (uid.equals(str(o, "userId")) && str(o, "id").equals(r.param("id", ""))) {
                for (String f : new String[]{"type", "account", "name", "bank", "branch"}) {
                    // A field missing from both the account and the request counts as "" on each
                    // side and so matches. The first field that differs is named in the message,
                    // and the account is kept.
                    if (!str(o, f).equals(r.params.getOrDefault(f, ""))) {
                        throw new StubServer.Failure(400, "account details do not match: " + f);
                    }
                }
                accounts.remove(i);
                return "unbound";
            }
        }
        throw new StubServer.Failure(404, "no such account");
    }

    // ---- helpers ----

    /** startTime/endTime ("y-m-d", both days included) as [from, to) in milliseconds. */
    private static long[] range(StubServer.Request r) {
        // A missing bound leaves that side open. With neither parameter, every record passes.
        long from = Long.MIN_VALUE;
        long to = Long.MAX_VALUE;
        if (r.params.containsKey("startTime")) {
            from = day(r.params.get("startTime")).atStartOfDay(ZONE).toInstant().toEpochMilli();
        }
        if (r.params.containsKey("endTime")) {
            // One day is added before taking its midnight, so the end day is included up to its
            // last millisecond.
            to = day(r.params.get("endTime")).plusDays(1).atStartOfDay(ZONE).toInstant().toEpochMilli();
        }
        return new long[]{from, to};
    }

    private static LocalDate day(String ymd) {
        // Input that is not three numbers joined by "-" throws an unchecked parsing or index
        // exception, not a Failure.
        String[] p = ymd.split("-");
        return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    /** One page (pageNum, pageSize) of the rows that pass, newest first: {list, pageNum, pages, total}. */
    private static JsonObject page(StubServer.Request r, JsonArray rows, Predicate<JsonObject> keep) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonElement e : rows) {
            if (keep.test(e.getAsJsonObject())) {
                // Inserting each kept row at the front reverses the stored order. Rows are
                // appended as they are made, so the newest come first.
                kept.add(0, e.getAsJsonObject());
            }
        }
        // pageNum and pageSize are at least 1. Page 2 of size 15 takes indexes 15 to 29, and a
        // page past the end gives an empty list.
        int pageNum = Math.max(1, r.intParam("pageNum", 1));
        int pageSize = Math.max(1, r.intParam("pageSize", 15));
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(kept.size(), pageNum * pageSize); i++) {
            list.add(kept.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("pageNum", pageNum);
        // pages is the total divided by the page size and rounded up: 31 rows at size 15 give (31
        // + 14) / 15 = 3, and no rows give 0.
        page.addProperty("pages", (kept.size() + pageSize - 1) / pageSize);
        page.addProperty("total", kept.size());
        return page;
    }

    private static StubServer.Html page(String title, String text) {
        return new StubServer.Html(title, text);
    }

    private static int count(JsonArray rows, Predicate<JsonObject> keep) {
        int n = 0;
        for (JsonElement e : rows) {
            if (keep.test(e.getAsJsonObject())) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject find(JsonArray rows, Predicate<JsonObject> keep) {
        for (JsonElement e : rows) {
            if (keep.test(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String plain(BigDecimal n) {
        BigDecimal s = n.stripTrailingZeros();
        // 12.50 becomes "12.5". When stripping zeros leaves a negative scale, as 1200 gives
        // 1.2E+3, the scale is set back to 0 so the text stays "1200".
        return (s.scale() < 0 ? s.setScale(0) : s).toPlainString();
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        // Missing fields and JSON null both give "", so the filters above can compare without null
        // checks. A nested object or array under the name goes to getAsString instead.
        return e == null || e instanceof JsonNull ? "" : e.getAsString();
    }
}
