/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): the Alipay app can't be had here, so
 * no payment is ever taken. payV2 answers like Alipay for a payment the user did not complete
 * (resultStatus 6001), which leaves the order unpaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "not paid");
        result.put("result", "");
        return result;
    }
}
