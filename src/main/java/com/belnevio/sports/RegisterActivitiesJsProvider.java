package com.belnevio.sports;

import android.content.Context;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The JS bridge of the activity sign-up page, found by route.
 */
public interface RegisterActivitiesJsProvider extends IProvider {
    void attach(Context context, WebView webView);

    String getName();
}
