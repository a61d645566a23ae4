package com.yb.ballworld;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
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
        ARouter.init(this);
        // ARouter's own services (the @Autowired injector behind ARouter.inject)
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
    }
}
