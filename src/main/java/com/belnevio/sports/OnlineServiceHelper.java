package com.belnevio.sports;

import com.yb.ballworld.user.R;

/**
 * The online service: its page, as the backend names it, and whether recharging is offered (the
 * app's setting recharge_enabled).
 */
public class OnlineServiceHelper {

    public static final OnlineServiceHelper instance = new OnlineServiceHelper();

    public boolean isRechargeEnabled() {
        return AppContext.getContext().getResources().getBoolean(R.bool.recharge_enabled);
    }

    public void fetchEchatUrl(ChatUrlCallback callback) {
        new HttpCall(HttpRequest.get("/qiutx-support/service/url")).enqueue(new ObjectParser<String>(String.class), new ResultCallback<String>() {
            @Override
            public void onSuccess(String url) {
                callback.onSuccess(url);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
            }
        });
    }
}
