/*
 * Registers the LIVE module's services in a provider index. loadInto puts five entries into a map
 * supplied by the caller, each keyed by a fully qualified type name and pointing to the
 * implementing class with a "/LIVE/..." path and group "LIVE". A lookup by type name thus yields
 * the class to create without the caller referencing that class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.belnevio.sports.AnchorApplyJsInterface;
import com.belnevio.sports.AnchorApplyProvider;
import com.belnevio.sports.LiveProvider;
import com.belnevio.sports.AnchorDetailProvider;
import com.belnevio.sports.RegisterActivitiesJsInterface;

import java.util.Map;

public class ARouter$$Providers$$md_live implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key names a web provider type while the class is AnchorApplyJsInterface, and lookups
    // match the key string, not the class.
    providers.put("com.yb.ballworld.baselib.web.provider.AnchorApplyJsProvider", RouteMeta.build(RouteType.PROVIDER, AnchorApplyJsInterface.class, "/LIVE/AnchorApplyJsInterface", "LIVE", null, -1, -2147483648));
    providers.put("com.yb.ballworld.routerApi.IAnchorApplyProvider", RouteMeta.build(RouteType.PROVIDER, AnchorApplyProvider.class, "/LIVE/AnchorApplyProvider", "LIVE", null, -1, -2147483648));
    providers.put("com.yb.ballworld.baselib.web.provider.RegisterActivitiesJsProvider", RouteMeta.build(RouteType.PROVIDER, RegisterActivitiesJsInterface.class, "/LIVE/RegisterActivitiesJsInterface", "LIVE", null, -1, -2147483648));
    // The path segment "anchor_detail" does not follow the class name, since path and key are set
    // independently.
    providers.put("com.yb.ballworld.routerApi.IAnchorDetailProvider", RouteMeta.build(RouteType.PROVIDER, AnchorDetailProvider.class, "/LIVE/anchor_detail", "LIVE", null, -1, -2147483648));
    providers.put("com.yb.ballworld.baselib.provider.ILiveProvider", RouteMeta.build(RouteType.PROVIDER, LiveProvider.class, "/LIVE/live_service", "LIVE", null, -1, -2147483648));
  }
}
