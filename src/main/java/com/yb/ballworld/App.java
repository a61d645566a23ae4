package com.yb.ballworld;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$USER;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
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
        try {
            // ARouter's own services (the @Autowired injector behind ARouter.inject, and the
            // interceptor service every screen navigation goes through): added before init, which
            // looks the interceptor service up
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            // the USER table's RouteMeta carry the lower-case group "user", which addRouteGroup
            // refuses for keys in "/USER/…"; the group is added under the keys' name instead
            LogisticsCenter.addRouteGroupDynamic("USER", new ARouter$$Group$$USER());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
    }
}
