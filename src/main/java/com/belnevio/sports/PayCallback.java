package com.belnevio.sports;

/**
 * The end of a payment on a channel (1 WeChat, 3 Alipay).
 */
public interface PayCallback {
    void onSuccess(int channel);

    void onError(int channel, int errorCode, String errorMsg);
}
