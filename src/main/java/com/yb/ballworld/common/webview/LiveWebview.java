package com.yb.ballworld.common.webview;

import android.content.Context;
import android.webkit.WebView;

/** A web view laid over a live stream, showing the match animation instead. */
public class LiveWebview extends WebView {

    public LiveWebview(Context context) {
        super(context);
    }

    public void loadAnimUrl(String url) {
        loadUrl(url);
    }
}
