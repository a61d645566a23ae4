package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belnevio.sports.AnchorApplyJsInterface;
import com.belnevio.sports.AnchorApplyProvider;
import com.belnevio.sports.AnchorDetailProvider;
import com.belnevio.sports.LiveProvider;
import com.belnevio.sports.RegisterActivitiesJsInterface;
import com.yb.ballworld.main.ui.activity.MyAnchorListActivity;
import com.yb.ballworld.main.ui.activity.TheHornActivity;

import java.util.Map;

/**
 * Route table for the LIVE group (written by hand: the paths of ARouter$$Providers$$md_live and
 * the LIVE screens the app navigates to). Each RouteMeta carries its key as path and the group
 * "LIVE": ARouter.addRouteGroup takes a table only when the two agree.
 */
public class ARouter$$Group$$LIVE implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/LIVE/AnchorApplyJsInterface", RouteMeta.build(RouteType.PROVIDER, AnchorApplyJsInterface.class, "/LIVE/AnchorApplyJsInterface", "LIVE", null, -1, -2147483648));
    atlas.put("/LIVE/AnchorApplyProvider", RouteMeta.build(RouteType.PROVIDER, AnchorApplyProvider.class, "/LIVE/AnchorApplyProvider", "LIVE", null, -1, -2147483648));
    atlas.put("/LIVE/RegisterActivitiesJsInterface", RouteMeta.build(RouteType.PROVIDER, RegisterActivitiesJsInterface.class, "/LIVE/RegisterActivitiesJsInterface", "LIVE", null, -1, -2147483648));
    atlas.put("/LIVE/anchor_detail", RouteMeta.build(RouteType.PROVIDER, AnchorDetailProvider.class, "/LIVE/anchor_detail", "LIVE", null, -1, -2147483648));
    atlas.put("/LIVE/live_service", RouteMeta.build(RouteType.PROVIDER, LiveProvider.class, "/LIVE/live_service", "LIVE", null, -1, -2147483648));
    atlas.put("/LIVE/MyAnchorListActivity", RouteMeta.build(RouteType.ACTIVITY, MyAnchorListActivity.class, "/LIVE/MyAnchorListActivity", "LIVE", null, -1, -2147483648));
    atlas.put("/LIVE/TheHornActivity", RouteMeta.build(RouteType.ACTIVITY, TheHornActivity.class, "/LIVE/TheHornActivity", "LIVE", null, -1, -2147483648));
  }
}
