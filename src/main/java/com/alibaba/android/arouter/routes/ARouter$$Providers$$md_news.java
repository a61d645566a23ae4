/*
 * Adds two INFORMATION-group services to a provider map supplied by the caller, keyed by the full
 * name of each service type so that a lookup by that name finds the implementing class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.belnevio.sports.InformationApiProvider;
import com.belnevio.sports.ReportProvider;

import java.util.Map;

public class ARouter$$Providers$$md_news implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path shares its last segment with UserProvider's "/USER/info_http_api_provider", and
    // only the group prefix tells the two apart.
    providers.put("com.yb.ballworld.routerApi.IInfoHttpAPIProvider", RouteMeta.build(RouteType.PROVIDER, InformationApiProvider.class, "/INFORMATION/info_http_api_provider", "INFORMATION", null, -1, -2147483648));
    providers.put("com.yb.ballworld.routerApi.IReportProvider", RouteMeta.build(RouteType.PROVIDER, ReportProvider.class, "/INFORMATION/ireport_provider", "INFORMATION", null, -1, -2147483648));
  }
}
