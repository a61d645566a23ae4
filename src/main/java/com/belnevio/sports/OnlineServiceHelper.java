package com.belnevio.sports;

import com.yb.ballworld.user.R;

/**
 * The online service: its page, as the backend names it (asked through {@link ServiceApi}), and
 * whether recharging is offered (the app's setting recharge_enabled).
 */
public class OnlineServiceHelper {

    public static final OnlineServiceHelper instance = new OnlineServiceHelper();

    public boolean isRechargeEnabled() {
        return AppContext.getContext().getResources().getBoolean(R.bool.recharge_enabled);
    }

    public void fetchEchatUrl(ChatUrlCallback callback) {
        ServiceApi.INSTANCE.fetchServiceUrl(new ServiceCallback() {
            @Override
            public void onSuccess(String url) {
                callback.onSuccess(url);
            }

            @Override
            public void onFailure(Integer code, String msg) {
                callback.onFailed(code, msg);
            }
        });
    }
}
