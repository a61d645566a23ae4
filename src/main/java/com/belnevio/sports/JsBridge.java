package com.belnevio.sports;

import android.content.Context;
import android.webkit.WebView;

/**
 * What the in-app pages' JS bridges share: they keep the page they are attached to and are added
 * under their {@link #getName()}.
 */
public abstract class JsBridge {

    protected Context context;
    protected WebView webView;

    public void attach(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    public abstract String getName();
}
