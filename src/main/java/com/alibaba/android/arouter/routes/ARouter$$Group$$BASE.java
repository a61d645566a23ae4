package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yb.ballworld.baselib.ui.MissionDetailsActivity;

import java.util.Map;

/**
 * Route table for the BASE group (written by hand: the BASE screens the app navigates to). Each
 * RouteMeta carries its key as path and the group "BASE", as ARouter.addRouteGroup requires.
 */
public class ARouter$$Group$$BASE implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/BASE/MissionDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, MissionDetailsActivity.class, "/BASE/MissionDetailsActivity", "BASE", null, -1, -2147483648));
  }
}
