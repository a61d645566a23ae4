package com.belnevio.sports;

import android.content.Context;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The JS bridge of the activity sign-up page ("registerActivities").
 */
@Route(path = "/LIVE/RegisterActivitiesJsInterface")
public class RegisterActivitiesJsInterface implements RegisterActivitiesJsProvider {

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
        return "registerActivities";
    }
}
