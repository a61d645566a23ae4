package com.belnevio.sports;

import com.yb.ballworld.baselib.data.live.data.entity.BettingInfo;
import com.yb.ballworld.baselib.data.live.data.entity.BettingRequest;
import com.yb.ballworld.score.data.ExchangeLimit;
import com.yb.ballworld.score.data.MatchIndex;
import com.yb.ballworld.score.data.MatchItemBean;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

/** The live room's client: a match's odds and detail, bets and their records, the ticket exchange. */
public class LiveApiClient extends HttpApi {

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

    public ImageRequestTag getMatchDetailLite(String matchId, ResultCallback<MatchItemBean> callback) {
        return get("/qiutx-guess/match/detail/lite", Collections.singletonMap("matchId", matchId), MatchItemBean.class, callback);
    }

    public ImageRequestTag placeBet(BettingRequest request, ResultCallback<Object> callback) {
        return postJson("/qiutx-guess/bet", request, Object.class, callback);
    }

    public ImageRequestTag cancelBetting(String bettingNo, ResultCallback<Object> callback) {
        return postForm("/qiutx-guess/bet/cancel", Collections.singletonMap("bettingNo", bettingNo), Object.class, callback);
    }

    /** A page of the user's bets: startTime, endTime ("yyyy-MM-dd"), settleStatus, pageNum, pageSize. */
    public ImageRequestTag bettingRecord(Map<String, String> params, ResultCallback<RecordPage<BettingInfo>> callback) {
        Type type = new TypeToken<RecordPage<BettingInfo>>() {
        }.getType();
        return get("/qiutx-guess/bet/records", params, new ObjectParser<>(type), callback);
    }

    /** Exchanges amount tickets into diamonds at rate tickets a diamond. */
    public ImageRequestTag userExchange(String amount, String rate, ResultCallback<Object> callback) {
        Map<String, String> params = new java.util.HashMap<>();
        params.put("amount", amount);
        params.put("rate", rate);
        return postForm("/qiutx-guess/exchange", params, Object.class, callback);
    }

    public ImageRequestTag getExchangeLimit(ResultCallback<ExchangeLimit> callback) {
        return get("/qiutx-guess/exchange/limit", null, ExchangeLimit.class, callback);
    }
}
