/*
 * Puts two provider routes of the MATCH group into the atlas map that loadInto receives. Each key
 * is the same string passed to RouteMeta.build as the path, and each entry carries the group
 * "MATCH".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yb.ballworld.score.component.provider.MatchProviderImpl;
import com.yb.ballworld.score.component.provider.SettingProviderImpl;

import java.util.Map;

/**
 * Route table for the MATCH group (written by hand: the paths of ARouter$$Providers$$md_score).
 */
public class ARouter$$Group$$MATCH implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key and path are written twice and must stay identical. Because atlas is a Map, a repeated
    // key would replace the earlier entry.
    atlas.put("/MATCH/match_service", RouteMeta.build(RouteType.PROVIDER, MatchProviderImpl.class, "/MATCH/match_service", "MATCH", null, -1, -2147483648));
    atlas.put("/MATCH/setting", RouteMeta.build(RouteType.PROVIDER, SettingProviderImpl.class, "/MATCH/setting", "MATCH", null, -1, -2147483648));
  }
}
