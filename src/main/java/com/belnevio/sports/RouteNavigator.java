package com.belnevio.sports;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens routed screens through ARouter, and fills a screen's {@code @Autowired} fields from its
 * extras ({@code RouteNavigator.instance.inject(this)}).
 */
public class RouteNavigator {

    public static final RouteNavigator instance = new RouteNavigator();

    public static void navigate(Context context, String path) {
        ARouter.getInstance().build(path).navigation(context);
    }

    public static void navigate(Context context, Bundle bundle, String path) {
        ARouter.getInstance().build(path).with(bundle).navigation(context);
    }

    public void inject(Object target) {
        ARouter.getInstance().inject(target);
    }
}
