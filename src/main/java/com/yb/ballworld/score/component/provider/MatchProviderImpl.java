package com.yb.ballworld.score.component.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnevio.sports.ApiObservable;
import com.belnevio.sports.MainScheduler;
import com.belnevio.sports.MapFunction;
import com.belnevio.sports.MatchCache;
import com.belnevio.sports.MatchExtendsBean;
import com.belnevio.sports.MatchProvider;
import com.belnevio.sports.HttpRequest;
import com.belnevio.sports.AppContext;
import com.belnevio.sports.IoScheduler;
import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.baselib.data.match.MatchOddsBean;
import com.yb.ballworld.baselib.data.response.MatchScheduleTodayResponse;
import com.yb.ballworld.score.data.MatchItemBean;
import com.yb.ballworld.score.ui.match.scorelist.bean.MatchListExtendsResponse;
import com.yb.ballworld.score.ui.match.scorelist.bean.MatchListOddsResponse;
import com.yb.ballworld.score.ui.match.scorelist.bean.MatchListStaticInfoResponse;
import com.yb.ballworld.score.ui.match.scorelist.vm.MatchListExtendsResponseFunction;
import com.yb.ballworld.score.ui.match.scorelist.vm.MatchListOddsResponseFunction;
import com.yb.ballworld.score.ui.match.scorelist.vm.MatchListResponseFunction;
import com.yb.ballworld.score.ui.match.scorelist.vm.MatchListStaticInfoResponseFunction;
import com.yb.ballworld.score.ui.match.scorelist.vm.ScoreListUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Registered under this route path so it can be looked up through ARouter.
 */
@Route(path = "/MATCH/match_service")
public class MatchProviderImpl implements MatchProvider {
    MatchHttpApi matchHttpApi = new MatchHttpApi();

    @Override
    public ApiObservable checkMatchTip(long matchId) {
        // The match id fills the path, e.g. 42 gives "/qiutx-score/v1/tips/42".
        return matchHttpApi
                .getApi(HttpRequest
                        .get(String.format("/qiutx-score/v1/tips/%s", matchId)))
                .q(Integer.class)
                .D(new MapFunction<Integer, ApiObservable<Integer>>() {
                    @Override
                    public ApiObservable<Integer> apply(Integer i) {
                        return ApiObservable.just(i);
                    }
                })
                .c(ApiObservable.empty());
    }

    @Override
    public ApiObservable getMatchDetail(int matchId) {
        return matchHttpApi
                .getMatchPlayInfo(matchId)
                .D(new MapFunction<MatchItemBean, ApiObservable<MatchItemBean>>() {
                    @Override
                    public ApiObservable<MatchItemBean> apply(MatchItemBean matchItemBean) {
                        return ApiObservable.just(matchItemBean);
                    }
                })
                .c(ApiObservable.empty());
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public ApiObservable loadMatchDataList() {

        // All four list requests build their parameters from the football filter config, so they
        // share one filter.
        Map param = ScoreListUtil.buildParamMap(ScoreListUtil.loadFootFilterConfig());
        // Prepends the base URL itself, unlike the path-only call above.
        return matchHttpApi.getApi(
                HttpRequest.get(AppContext.getBaseUrl() + "/qiutx-score/v10/queryAllByStatus"))
                .c(param)
                .q(String.class)
                .U(IoScheduler.get())
                .D(new MatchListResponseFunction(true, 1))
                .D(new MapFunction<MatchScheduleTodayResponse, ApiObservable>() {
                    @Override
                    public ApiObservable<MatchScheduleTodayResponse> apply(MatchScheduleTodayResponse response) {
                        return ApiObservable.just(response);
                    }
                })
                .c(ApiObservable.empty());

    }

    /**
     * Fire-and-forget: errors are swallowed, and the result only stamps MatchCache key 1 with the
     * current time. A null response or an empty map leaves the stamp unchanged.
     */
    @Override
    public void loadMatchListExtends() {
        Map param = ScoreListUtil.buildParamMap(ScoreListUtil.loadFootFilterConfig());
        matchHttpApi.getApi(HttpRequest.get(AppContext.getBaseUrl() + "/qiutx-score/v1/app/match/list/extends"))
                .c(param)
                .r(String.class)
                .U(IoScheduler.get())
                .D(new MatchListExtendsResponseFunction())
                .H(MainScheduler.get())
                .R((MatchListExtendsResponse response) -> {
                    if (response != null) {
                        HashMap<Integer, MatchExtendsBean> beans = response.dataList;
                        if (beans != null && beans.size() > 0) {
                            MatchCache.put(1, System.currentTimeMillis());
                        }
                    }
                }, error -> {
                });
    }

    /**
     * Writes the same MatchCache key 1 as the extends request, so whichever non-empty response
     * arrives last sets the timestamp.
     */
    @Override
    public void loadMatchListOdds() {
        Map param = ScoreListUtil.buildParamMap(ScoreListUtil.loadFootFilterConfig());
        matchHttpApi.getApi(HttpRequest.get(AppContext.getBaseUrl() + "/qiutx-score/v1/app/match/list/odds"))
                .c(param)
                .r(String.class)
                .U(IoScheduler.get())
                .D(new MatchListOddsResponseFunction())
                .H(MainScheduler.get())
                .R((MatchListOddsResponse response) -> {
                    if (response != null) {
                        HashMap<Integer, MatchOddsBean> oddsMap = response.dataList;
                        if (oddsMap != null && oddsMap.size() > 0) {
                            MatchCache.put(1, System.currentTimeMillis());
                        }
                    }
                }, error -> {
                });
    }

    @Override
    public void loadMatchListStaticInfo() {
        // Same filter parameters as the other list requests.
        Map param = ScoreListUtil.buildParamMap(ScoreListUtil.loadFootFilterConfig());
        matchHttpApi.getApi(HttpRequest.get(AppContext.getBaseUrl() + "/qiutx-score/v1/app/match/list/info"))
                .c(param)
                .r(String.class)
                .U(IoScheduler.get())
                .D(new MatchListStaticInfoResponseFunction())
                .H(MainScheduler.get())
                .R((MatchListStaticInfoResponse response) -> {

                }, error -> {
                });
    }
}
