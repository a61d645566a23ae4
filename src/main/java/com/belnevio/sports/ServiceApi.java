/*
 * Fetches the customer service page address with an asynchronous GET through HttpCall and hands on
 * either the parsed string or the failure code and message to the given ServiceCallback.
 */
package com.belnevio.sports;

/**
 * The customer service page, as the backend names it.
 */
public class ServiceApi {

    public static final ServiceApi INSTANCE = new ServiceApi();

    public void fetchServiceUrl(ServiceCallback callback) {
        new HttpCall(HttpRequest.get("/qiutx-support/service/url")).enqueue(new ObjectParser<String>(String.class), new ResultCallback<String>() {
            @Override
            public void onSuccess(String url) {
                callback.onSuccess(url);
            }

            @Override
            public void onFailed(int code, String msg) {
                // The int code is boxed into the callback's nullable Integer here.
                callback.onFailure(code, msg);
            }
        });
    }
}
