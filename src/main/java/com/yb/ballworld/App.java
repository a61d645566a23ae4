package com.yb.ballworld;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$BASE;
import com.alibaba.android.arouter.routes.ARouter$$Group$$INFORMATION;
import com.alibaba.android.arouter.routes.ARouter$$Group$$LIVE;
import com.alibaba.android.arouter.routes.ARouter$$Group$$SCORE;
import com.alibaba.android.arouter.routes.ARouter$$Group$$MATCH;
import com.alibaba.android.arouter.routes.ARouter$$Group$$USER;
import com.belnevio.sports.ActivityStack;
import com.alveren.updata.AttributionReports;
import com.belnevio.sports.AppContext;

/**
 * Sets up what the app's singletons need: the settings, and the route tables ARouter navigates
 * with (registered by hand, as the tables are not found by scanning here).
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        registerActivityLifecycleCallbacks(new ActivityStack());
        giveARouterItsTables();
        ARouter.init(this);
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$LIVE());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$BASE());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$SCORE());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$MATCH());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$INFORMATION());
        try {
            // the USER table's RouteMeta carry the lower-case group "user", which addRouteGroup
            // refuses for keys in "/USER/…"; the group is added under the keys' name instead
            LogisticsCenter.addRouteGroupDynamic("USER", new ARouter$$Group$$USER());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AttributionReports.onAppStart(this);
    }

    /**
     * ARouter finds its root and provider tables by scanning the app's dex files, which it cannot
     * do here; it also takes them from its cache of the last scan (SP_AROUTER_CACHE), which is
     * written here with the tables of the build. Among them is its own interceptor service, which
     * every activity route goes through.
     */
    private void giveARouterItsTables() {
        String[] tables = {
                "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
                "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
                "com.alibaba.android.arouter.routes.ARouter$$Providers$$md_live",
                "com.alibaba.android.arouter.routes.ARouter$$Providers$$md_user",
                "com.alibaba.android.arouter.routes.ARouter$$Providers$$md_score",
                "com.alibaba.android.arouter.routes.ARouter$$Providers$$md_news",
        };
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .putStringSet("ROUTER_MAP", new java.util.HashSet<>(java.util.Arrays.asList(tables)))
                    .commit();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
