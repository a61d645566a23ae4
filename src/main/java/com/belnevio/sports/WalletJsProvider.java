package com.belnevio.sports;

import android.content.Context;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The wallet page's JavaScript bridge as web pages attach it: the page's context and web view,
 * and the name the bridge is added under.
 */
public interface WalletJsProvider extends IProvider {

    void attach(Context context, WebView webView);

    String getName();
}
