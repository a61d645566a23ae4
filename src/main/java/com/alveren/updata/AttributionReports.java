/*
 * Sends install and registration events to both DataManager and YoudaoDataManager. onAppStart
 * waits for HonorIdHelper to deliver an oaid, then builds one parameter map and sends the same map
 * to both managers. onRegister passes the caller's map straight to both.
 */
package com.alveren.updata;

import android.app.Activity;
import android.content.Context;

import com.alveren.updata.honorhelper.HonorIdHelper;
import com.belnevio.sports.OpenIdHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Install attribution for both channels: at app start (activation, then next-day retention) with
 * the device ids, and when a user registers.
 */
public final class AttributionReports {

    private AttributionReports() {
    }

    public static void onAppStart(Context context) {
        // Both reports run inside this callback, so nothing is sent until the helper hands over an
        // oaid.
        new HonorIdHelper(null, oaid -> {
            Map<String, String> params = new HashMap<>();
            params.put("oaid", oaid);
            // Without OpenId support, the two reports carry only the oaid.
            if (OpenIdHelper.isSupported()) {
                params.put("openid", OpenIdHelper.getOpenId(context));
            }
            new DataManager().reportActivated(context, "launch", params);
            new YoudaoDataManager().reportActivation(context, "launch", params);
        }).initWithDefaults(context);
    }

    public static void onRegister(Activity activity, Map<String, String> params) {
        new DataManager().reportRegister(activity, "register", params);
        YoudaoDataManager.reportRegister(activity, "register", params);
    }
}
