/*
 * Hands out one cached channel object per native pay type, creating it on first request;
 * getChannel is synchronized so two threads cannot create two. WeChat's channel sends the order to
 * the WeChat app and reports only failures from here. Alipay's channel runs the blocking SDK call
 * on its own thread and posts the outcome, success or failure, back to the main thread. onDestroy
 * releases what a channel holds between payments.
 */
package com.belnevio.sports;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * The native pay channels: 1 WeChat, 3 Alipay (none for any other number). Each hands the order
 * to its SDK and reports the SDK's answer.
 */
public class PayManager {

    /** WeChat's answer when it is not installed. */
    public static final int WX_NOT_INSTALLED = -110;

    /** One native pay channel. */
    public interface Channel {
        void pay(Activity activity, PayRequest request, PayCallback callback);

        void onDestroy();
    }

    private static Channel wx;
    private static Channel ali;

    /**
     * Any channel number but 1 or 3 returns null, so callers must check the result.
     */
    public static synchronized Channel getChannel(int channel) {
        if (channel == 1) {
            if (wx == null) {
                wx = new WxChannel();
            }
            return wx;
        }
        if (channel == 3) {
            if (ali == null) {
                ali = new AliChannel();
            }
            return ali;
        }
        return null;
    }

    static class WxChannel implements Channel {
        private IWXAPI api;

        @Override
        public void pay(Activity activity, PayRequest request, PayCallback callback) {
            // The request must be a WxPayRequest; any other PayRequest fails this cast.
            WxPayRequest r = (WxPayRequest) request;
            // A new API object for each payment replaces the one kept from the last payment;
            // onDestroy detaches whichever is held.
            api = WXAPIFactory.createWXAPI(activity, r.appId);
            if (!api.isWXAppInstalled()) {
                callback.onError(1, WX_NOT_INSTALLED, "WeChat is not installed");
                return;
            }
            api.registerApp(r.appId);
            PayReq req = new PayReq();
            req.appId = r.appId;
            req.partnerId = r.partnerId;
            req.prepayId = r.prepayId;
            req.packageValue = r.packageValue;
            req.nonceStr = r.nonceStr;
            req.timeStamp = r.timeStamp;
            req.sign = r.sign;
            // sendReq returning false is reported as code -1; a true result leaves the outcome to
            // WeChat.
            if (!api.sendReq(req)) {
                callback.onError(1, -1, "WeChat took no payment");
            }
        }

        @Override
        public void onDestroy() {
            if (api != null) {
                api.detach();
                api = null;
            }
        }
    }

    static class AliChannel implements Channel {
        private final Handler main = new Handler(Looper.getMainLooper());

        @Override
        public void pay(Activity activity, PayRequest request, PayCallback callback) {
            String orderInfo = ((AliPayRequest) request).orderInfo;
            // payV2 blocks until the Alipay screen finishes, so it runs off the main thread.
            new Thread(() -> {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                String status = result.get("resultStatus");
                main.post(() -> {
                    if ("9000".equals(status)) {
                        callback.onSuccess(3);
                    } else {
                        // Any other status becomes its number, e.g. "6001" gives 6001; a null or
                        // non-numeric status makes parseInt throw and gives -1.
                        int code;
                        try {
                            code = Integer.parseInt(status);
                        } catch (RuntimeException e) {
                            code = -1;
                        }
                        callback.onError(3, code, result.get("memo"));
                    }
                });
            }).start();
        }

        @Override
        public void onDestroy() {
        }
    }
}
