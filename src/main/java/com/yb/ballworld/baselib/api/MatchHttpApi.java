package com.yb.ballworld.baselib.api;

import com.belnevio.sports.ApiException;
import com.belnevio.sports.HttpApi;
import com.yb.ballworld.common.callback.DataCallback;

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
}
