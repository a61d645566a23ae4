package com.belnevio.sports;

import android.content.Context;
import android.webkit.WebView;

/**
 * The plain JS bridge of an in-app page ("app").
 */
public class DefaultJsInterface {

    private Context context;
    private WebView webView;

    public void attach(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    public String getName() {
        return "app";
    }
}
