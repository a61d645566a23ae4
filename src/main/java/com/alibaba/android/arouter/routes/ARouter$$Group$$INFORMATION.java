package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belnevio.sports.InformationApiProvider;
import com.belnevio.sports.ReportProvider;

import java.util.Map;

/**
 * Route table for the INFORMATION group (written by hand: the providers of the md_news index).
 * Each RouteMeta carries its key as path and the group "INFORMATION", as ARouter.addRouteGroup
 * requires.
 */
public class ARouter$$Group$$INFORMATION implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/INFORMATION/info_http_api_provider", RouteMeta.build(RouteType.PROVIDER, InformationApiProvider.class, "/INFORMATION/info_http_api_provider", "INFORMATION", null, -1, -2147483648));
    atlas.put("/INFORMATION/ireport_provider", RouteMeta.build(RouteType.PROVIDER, ReportProvider.class, "/INFORMATION/ireport_provider", "INFORMATION", null, -1, -2147483648));
  }
}
