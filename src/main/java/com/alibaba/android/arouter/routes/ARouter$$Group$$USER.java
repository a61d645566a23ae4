/*
 * Fills the route table for the USER group. loadInto takes a map owned by the caller and adds one
 * RouteMeta per path, linking each string path to the screen or service class it opens. It only
 * writes to the map, so it can run on a map that already has entries, and Map.put replaces an
 * entry whose key is already present. The three entries typed PROVIDER here also appear, keyed by
 * type name, in the md_user providers table with these same paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belnevio.sports.WalletJsInterface;
import com.belnevio.sports.LoginHelperProvider;
import com.belnevio.sports.UserProvider;
import com.yb.ballworld.user.ui.account.activity.AccountInviteActivity;
import com.yb.ballworld.user.ui.account.activity.PersonalHomepageActivity;
import com.yb.ballworld.user.ui.account.activity.RechargeConsumptionActivity;
import com.yb.ballworld.user.ui.account.activity.UserAttentionActivity;
import com.yb.ballworld.user.ui.account.activity.UserCollectionActivity;
import com.yb.ballworld.user.ui.account.activity.WalletActivity;
import com.yb.ballworld.user.ui.account.activity.WithdrawalActivityNews;
import com.yb.ballworld.user.ui.login.UserLoginActivity;
import com.yb.ballworld.user.ui.member.activity.DoneTaskActivity;
import com.yb.ballworld.user.ui.member.activity.MemberActivity;
import com.yb.ballworld.user.ui.member.activity.MemberChangeQiuzhuanActivity;
import com.yb.ballworld.user.ui.member.activity.MemberLevelDetailActivity;
import com.yb.ballworld.user.ui.member.activity.PrizeHistoryActivity;
import com.yb.ballworld.user.ui.member.activity.RightsActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$USER implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry passes the route type, the target class, a lowercase path, group "user", an
    // optional map from extra names to type codes, priority -1 and Integer.MIN_VALUE as the extra
    // int. The map key keeps the "/USER/" spelling, so a lookup must use that exact case.
    atlas.put("/USER/AccountInviteActivity", RouteMeta.build(RouteType.ACTIVITY, AccountInviteActivity.class, "/user/accountinviteactivity", "user", null, -1, -2147483648));
    atlas.put("/USER/DoneTaskActivity", RouteMeta.build(RouteType.ACTIVITY, DoneTaskActivity.class, "/user/donetaskactivity", "user", null, -1, -2147483648));
    // PROVIDER instead of ACTIVITY makes this route resolve to a service class rather than a
    // screen. Its key matches the path that md_user gives LoginHelperProvider.
    atlas.put("/USER/LoginHelper", RouteMeta.build(RouteType.PROVIDER, LoginHelperProvider.class, "/user/loginhelper", "user", null, -1, -2147483648));
    // The key name and the class differ: "/USER/LoginRegisterActivity" opens UserLoginActivity, so
    // callers must use the key, not the class name.
    atlas.put("/USER/LoginRegisterActivity", RouteMeta.build(RouteType.ACTIVITY, UserLoginActivity.class, "/user/loginregisteractivity", "user", null, -1, -2147483648));
    // This is the first route with a parameter map: one name, "qiupiao_count", with type code 8.
    // The map is an anonymous HashMap subclass filled in its instance initializer, while routes
    // given null declare no parameters.
    atlas.put("/USER/MemberChangeQiuzhuanActivity", RouteMeta.build(RouteType.ACTIVITY, MemberChangeQiuzhuanActivity.class, "/user/memberchangeqiuzhuanactivity", "user", new HashMap<String, Integer>() {{put("qiupiao_count", 8); }}, -1, -2147483648));
    atlas.put("/USER/MemberLevelDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MemberLevelDetailActivity.class, "/user/memberleveldetailactivity", "user", null, -1, -2147483648));
    // This route declares one parameter, "ischangeDailyTask", with type code 0.
    atlas.put("/USER/MyMemberActivity", RouteMeta.build(RouteType.ACTIVITY, MemberActivity.class, "/user/mymemberactivity", "user", new HashMap<String, Integer>() {{put("ischangeDailyTask", 0); }}, -1, -2147483648));
    atlas.put("/USER/PersonalHomepageActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalHomepageActivity.class, "/user/personalhomepageactivity", "user", null, -1, -2147483648));
    atlas.put("/USER/PrizeHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, PrizeHistoryActivity.class, "/user/prizehistoryactivity", "user", null, -1, -2147483648));
    atlas.put("/USER/RechargeConsumptionActivity", RouteMeta.build(RouteType.ACTIVITY, RechargeConsumptionActivity.class, "/user/rechargeconsumptionactivity", "user", null, -1, -2147483648));
    // This route declares one parameter, "list_data", with type code 9.
    atlas.put("/USER/RightsActivity", RouteMeta.build(RouteType.ACTIVITY, RightsActivity.class, "/user/rightsactivity", "user", new HashMap<String, Integer>() {{put("list_data", 9); }}, -1, -2147483648));
    atlas.put("/USER/UserAttentionActivity", RouteMeta.build(RouteType.ACTIVITY, UserAttentionActivity.class, "/user/userattentionactivity", "user", null, -1, -2147483648));
    // The key ends in "UserCollectionList" but the target is UserCollectionActivity.
    atlas.put("/USER/UserCollectionList", RouteMeta.build(RouteType.ACTIVITY, UserCollectionActivity.class, "/user/usercollectionlist", "user", null, -1, -2147483648));
    atlas.put("/USER/WalletActivity", RouteMeta.build(RouteType.ACTIVITY, WalletActivity.class, "/user/walletactivity", "user", null, -1, -2147483648));
    // This is a provider route whose key is the same path md_user gives WalletJsInterface.
    atlas.put("/USER/WalletJsInterface", RouteMeta.build(RouteType.PROVIDER, WalletJsInterface.class, "/user/walletjsinterface", "user", null, -1, -2147483648));
    atlas.put("/USER/WithdrawalActivityNews", RouteMeta.build(RouteType.ACTIVITY, WithdrawalActivityNews.class, "/user/withdrawalactivitynews", "user", null, -1, -2147483648));
    // The last segment of this key uses lowercase with underscores, unlike the others, and
    // resolves to UserProvider. md_user lists UserProvider under its IUserProvider name with this
    // same path.
    atlas.put("/USER/info_http_api_provider", RouteMeta.build(RouteType.PROVIDER, UserProvider.class, "/user/info_http_api_provider", "user", null, -1, -2147483648));
  }
}
