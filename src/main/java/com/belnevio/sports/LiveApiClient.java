package com.belnevio.sports;

import com.yb.ballworld.anchor.AnchorHotInfo;
import com.yb.ballworld.anchor.AnchorInfo;
import com.google.gson.reflect.TypeToken;
import com.yb.ballworld.baselib.data.live.data.AnchorContribution;
import com.yb.ballworld.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.yb.ballworld.baselib.data.live.data.entity.AnchorAppointment;
import com.yb.ballworld.baselib.data.live.data.entity.AnchorGroup;
import com.yb.ballworld.baselib.data.live.data.entity.AnchorVipSeat;
import com.yb.ballworld.baselib.data.live.data.entity.AttentionEntity;
import com.yb.ballworld.baselib.data.live.data.entity.BettingInfo;
import com.yb.ballworld.baselib.data.live.data.entity.BettingRequest;
import com.yb.ballworld.baselib.data.live.data.entity.LiveActivities;
import com.yb.ballworld.baselib.data.live.data.entity.LiveActivitiesInvite;
import com.yb.ballworld.baselib.data.live.data.itemdata.LoginGift;
import com.yb.ballworld.baselib.data.live.data.itemdata.TheHornItem;
import com.yb.ballworld.score.data.ExchangeLimit;
import com.yb.ballworld.score.data.MatchIndex;
import com.yb.ballworld.score.data.MatchItemBean;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * The live side's backend: the live room's activities, rank boards, contributions, VIP seats,
 * horns, an anchor's booked matches, followed anchors and the hot list; the Home tab's anchor
 * groups, live anchors (of a tournament) and the hot teams' matches with their anchors; a match's
 * odds and detail, bets and their records, and the ticket-to-diamond exchange.
 */
public class LiveApiClient extends HttpApi {

    private static Map<String, Object> params(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static <T> ListParser<T> list(Class<T> type) {
        return new ListParser<>(type);
    }

    // ---- activities ----

    public Disposable getActivityTop(ResultCallback<List<LiveActivities>> callback) {
        return get("/qiutx-live/activity/top", Collections.emptyMap(), list(LiveActivities.class), callback);
    }

    /** The invite activity's reward tiers with the signed-in user's progress. */
    public Disposable getActivityShareList(String link, ResultCallback<List<LiveActivitiesInvite>> callback) {
        return get("/qiutx-live/activity/share/list", params("link", link), list(LiveActivitiesInvite.class), callback);
    }

    public Disposable receiveShareReward(String id, String rewardType, ResultCallback<String> callback) {
        return postForm("/qiutx-live/activity/share/receive", params("id", id, "rewardType", rewardType), String.class, callback);
    }

    /** The register/login activity's gifts with the signed-in user's status. */
    public Disposable getRegisterRewardRule(String link, ResultCallback<List<LoginGift>> callback) {
        return get("/qiutx-live/activity/register/list", params("link", link), list(LoginGift.class), callback);
    }

    public Disposable receiveRegisterReward(String id, String tag, ResultCallback<String> callback) {
        return postForm("/qiutx-live/activity/register/receive", params("id", id, "tag", tag), String.class, callback);
    }

    // ---- rank boards and contributions ----

    /** The users who gave most in the period (type 0 day, 1 week, 2 month). */
    public Disposable getPriceRankList(int type, ResultCallback<List<AnchorRankBean>> callback) {
        return get("/qiutx-live/rank/price", params("type", type), list(AnchorRankBean.class), callback);
    }

    /** The anchors who received most in the period (type 0 day, 1 week, 2 month). */
    public Disposable getAnchorRankingList(int type, ResultCallback<List<AnchorRankBean>> callback) {
        return get("/qiutx-live/rank/anchor", params("type", type), list(AnchorRankBean.class), callback);
    }

    public Disposable getAnchorContributions(String roomId, ResultCallback<List<AnchorContribution>> callback) {
        return get("/qiutx-live/contribution/room", params("roomId", roomId), list(AnchorContribution.class), callback);
    }

    public Disposable getAnchorYearContribution(String anchorId, ResultCallback<List<AnchorContribution>> callback) {
        return get("/qiutx-live/contribution/year", params("anchorId", anchorId), list(AnchorContribution.class), callback);
    }

    public Disposable getAnchorMonthContribution(String anchorId, ResultCallback<List<AnchorContribution>> callback) {
        return get("/qiutx-live/contribution/month", params("anchorId", anchorId), list(AnchorContribution.class), callback);
    }

    public Disposable followUser(String userId, ResultCallback<String> callback) {
        return postForm("/qiutx-usercenter/user/follow", params("userId", userId), String.class, callback);
    }

    public Disposable cancelFollowUser(String userId, ResultCallback<String> callback) {
        return postForm("/qiutx-usercenter/user/unfollow", params("userId", userId), String.class, callback);
    }

    /** The anchors the user follows. */
    public Disposable getFollowedAnchors(Long uid, ResultCallback<List<AttentionEntity>> callback) {
        return get("/qiutx-live/anchor/followed", params("uid", uid), list(AttentionEntity.class), callback);
    }

    // ---- paged lists ----

    public Disposable getVipSeats(String anchorId, Map<String, String> params, ResultCallback<List<AnchorVipSeat>> callback) {
        Map<String, Object> query = new HashMap<>(params);
        query.put("anchorId", anchorId);
        return get("/qiutx-live/vip/seats", query, list(AnchorVipSeat.class), callback);
    }

    public Disposable getHornInfo(Map<String, String> params, ResultCallback<List<TheHornItem>> callback) {
        return get("/qiutx-live/horn/list", params, list(TheHornItem.class), callback);
    }

    // ---- booked matches ----

    public Disposable getAnchorAppointmentList(String anchorId, ResultCallback<List<AnchorAppointment>> callback) {
        return get("/qiutx-live/appointment/list", params("anchorId", anchorId), list(AnchorAppointment.class), callback);
    }

    public Disposable addMatchAppointment(String matchId, String anchorId, ResultCallback<String> callback) {
        return postForm("/qiutx-live/appointment/add", params("matchId", matchId, "anchorId", anchorId), String.class, callback);
    }

    public Disposable postAppointmentCancel(String matchId, ResultCallback<String> callback) {
        return postForm("/qiutx-live/appointment/cancel", params("matchId", matchId), String.class, callback);
    }

    // ---- hot list ----

    /** The hot list: banners, live cards and match cards, read into the caller's type. */
    public <T> Disposable getHotList(Class<T> type, ResultCallback<T> callback) {
        return get("/qiutx-live/hot/list", Collections.emptyMap(), type, callback);
    }

    // ---- the Home tab ----

    /** The Home tab's anchor groups, one tab each. */
    public Disposable getAnchorGroups(ResultCallback<List<AnchorGroup>> callback) {
        return get("/live/anchor/groups", Collections.emptyMap(), new ListParser<AnchorGroup>(AnchorGroup.class), callback);
    }

    /** A page (pageNum, pageSize) of the live anchors, of one tournament if tournamentId is given. */
    public Disposable getAnchorResponse(Map<String, String> params, ResultCallback<List<AnchorInfo>> callback) {
        return get("/live/anchor/list", params, new ListParser<AnchorInfo>(AnchorInfo.class), callback);
    }

    /** The hot teams' matches of a tournament with their live anchors; followed ones marked for the signed-in user. */
    public Disposable getMatchLives(String tournamentId, ResultCallback<AnchorHotInfo> callback) {
        return get("/live/anchor/hot-teams", Collections.singletonMap("tournamentId", tournamentId), AnchorHotInfo.class, callback);
    }

    // ---- guessing ----

    /** The match's odds of every play. */
    public ApiObservable<List<MatchIndex>> fetchMatchOddsObservable(String matchId) {
        return getApi(HttpRequest.get("/qiutx-guess/match/odds")).add("matchId", matchId)
                .asParser(new ObjectParser<List<MatchIndex>>() {
                });
    }

    public ApiObservable<MatchItemBean> fetchMatchDetailObservable(String matchId) {
        return getApi(HttpRequest.get("/qiutx-guess/match/detail")).add("matchId", matchId)
                .asParser(new ObjectParser<>(MatchItemBean.class));
    }

    public Disposable getMatchDetailLite(String matchId, ResultCallback<MatchItemBean> callback) {
        return get("/qiutx-guess/match/detail/lite", params("matchId", matchId), MatchItemBean.class, callback);
    }

    public Disposable placeBet(BettingRequest request, ResultCallback<Object> callback) {
        return postJson("/qiutx-guess/bet", request, Object.class, callback);
    }

    public Disposable cancelBetting(String bettingNo, ResultCallback<Object> callback) {
        return postForm("/qiutx-guess/bet/cancel", params("bettingNo", bettingNo), Object.class, callback);
    }

    /** A page of the user's bets: startTime, endTime ("yyyy-MM-dd"), settleStatus, pageNum, pageSize. */
    public Disposable bettingRecord(Map<String, String> params, ResultCallback<RecordPage<BettingInfo>> callback) {
        Type type = new TypeToken<RecordPage<BettingInfo>>() {
        }.getType();
        return get("/qiutx-guess/bet/records", params, new ObjectParser<>(type), callback);
    }

    /** Exchanges amount tickets into diamonds at rate tickets a diamond. */
    public Disposable userExchange(String amount, String rate, ResultCallback<Object> callback) {
        return postForm("/qiutx-guess/exchange", params("amount", amount, "rate", rate), Object.class, callback);
    }

    public Disposable getExchangeLimit(ResultCallback<ExchangeLimit> callback) {
        return get("/qiutx-guess/exchange/limit", null, ExchangeLimit.class, callback);
    }
}
