package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yb.ballworld.score.ui.ranking.FootRankingActivity;
import com.yb.ballworld.score.ui.ranking.MatchLibDetailRankActivity;

import java.util.Map;

/**
 * Route table for the SCORE group (written by hand: the SCORE screens the data library navigates
 * to). Each RouteMeta carries its key as path and the group "SCORE", as ARouter.addRouteGroup
 * requires.
 */
public class ARouter$$Group$$SCORE implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/SCORE/MatchLibDetailRankActivity", RouteMeta.build(RouteType.ACTIVITY, MatchLibDetailRankActivity.class, "/SCORE/MatchLibDetailRankActivity", "SCORE", null, -1, -2147483648));
    atlas.put("/SCORE/FootRankingActivity", RouteMeta.build(RouteType.ACTIVITY, FootRankingActivity.class, "/SCORE/FootRankingActivity", "SCORE", null, -1, -2147483648));
  }
}
