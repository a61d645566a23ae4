package com.yb.ballworld.baselib.api;

import com.belnevio.sports.ApiException;
import com.belnevio.sports.ApiObservable;
import com.belnevio.sports.HttpApi;
import com.belnevio.sports.HttpRequest;
import com.belnevio.sports.ObjectParser;
import com.yb.ballworld.common.callback.DataCallback;
import com.yb.ballworld.score.data.MatchItemBean;

/**
 * The match module's API client. A failed match request (list or detail) reaches its callback
 * as onFailed(code, msg) through these handlers.
 */
public class MatchHttpApi extends HttpApi {

    public static void handleMatchError(DataCallback callback, ApiException e) {
        callback.onFailed(e.getCode(), e.getMessage());
    }

    public static void handleMatchDetailError(DataCallback callback, ApiException e) {
        callback.onFailed(e.getCode(), e.getMessage());
    }

    /** A match's play information. */
    public ApiObservable<MatchItemBean> getMatchPlayInfo(int matchId) {
        return getApi(HttpRequest.get("/qiutx-score/v1/match/detail")).add("matchId", matchId)
                .asParser(new ObjectParser<>(MatchItemBean.class));
    }
}
