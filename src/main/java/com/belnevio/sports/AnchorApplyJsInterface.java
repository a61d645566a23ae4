package com.belnevio.sports;

import android.content.Context;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The JS bridge of the anchor application page ("anchorApply").
 */
@Route(path = "/LIVE/AnchorApplyJsInterface")
public class AnchorApplyJsInterface implements AnchorApplyJsProvider {

    private Context context;
    private WebView webView;

    @Override
    public void init(Context context) {
    }

    @Override
    public void attach(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    @Override
    public String getName() {
        return "anchorApply";
    }
}
