/*
 * Indexes the USER module's three services by type name in a map supplied by the caller. Each path
 * here equals a key in the USER group table, where the same classes are PROVIDER routes, so a
 * service can be found either by type name or by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.belnevio.sports.WalletJsInterface;
import com.belnevio.sports.LoginHelperProvider;
import com.belnevio.sports.UserProvider;

import java.util.Map;

public class ARouter$$Providers$$md_user implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // This key is a name under user.ui.login, while the other two keys are provider type names
    // from baselib.web.provider and routerApi.
    providers.put("com.yb.ballworld.user.ui.login.LoginHelper", RouteMeta.build(RouteType.PROVIDER, LoginHelperProvider.class, "/USER/LoginHelper", "USER", null, -1, -2147483648));
    providers.put("com.yb.ballworld.baselib.web.provider.WalletJsProvider", RouteMeta.build(RouteType.PROVIDER, WalletJsInterface.class, "/USER/WalletJsInterface", "USER", null, -1, -2147483648));
    providers.put("com.yb.ballworld.routerApi.IUserProvider", RouteMeta.build(RouteType.PROVIDER, UserProvider.class, "/USER/info_http_api_provider", "USER", null, -1, -2147483648));
  }
}
