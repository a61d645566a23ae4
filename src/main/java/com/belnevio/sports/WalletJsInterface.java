package com.belnevio.sports;

import android.content.Context;
import android.webkit.WebView;

/**
 * Route /USER/WalletJsInterface: the wallet page's JavaScript bridge. It keeps the page it is
 * attached to; no script method of it is named by code here.
 */
public class WalletJsInterface implements WalletJsProvider {
    private Context context;
    private WebView webView;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void attach(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    @Override
    public String getName() {
        return "wallet";
    }
}
