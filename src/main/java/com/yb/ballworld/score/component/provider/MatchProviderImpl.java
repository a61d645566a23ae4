/*
 * Implements MatchProvider under the route "/MATCH/match_service" by wrapping score-service HTTP
 * requests made through one MatchHttpApi. Methods returning ApiObservable hand an unsubscribed
 * chain to the caller and turn any error into an empty stream, so a failed call completes with no
 * item instead of failing. The void loaders subscribe themselves: the request and its mapping are
 * subscribed on the io scheduler, results arrive on the main thread, and errors are dropped. Each
 * list request builds its query parameters from the saved filter config through ScoreListUtil. The
 * extends and odds loaders stamp the current time into MatchCache under key 1 when their map has
 * entries, while the static-info loader ignores its result.
 */
package com.yb.ballworld.score.component.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnevio.sports.ApiObservable;
import com.belnevio.sports.ObjectParser;
import com.belnevio.sports.MatchCache;
import com.belnevio.sports.MatchExtendsBean;
import com.belnevio.sports.MatchProvider;
import com.belnevio.sports.HttpRequest;
import com.belnevio.sports.AppContext;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/MATCH/match_service")
public class MatchProviderImpl implements MatchProvider {
    /**
     * One client per provider instance, shared by every request below.
     */
    MatchHttpApi matchHttpApi = new MatchHttpApi();

    @Override
    public ApiObservable checkMatchTip(long matchId) {
        // The id is formatted into the path, e.g. matchId 42 gives "/qiutx-score/v1/tips/42", and
        // the body is parsed as an Integer.
        return matchHttpApi
                .getApi(HttpRequest
                        .get(String.format("/qiutx-score/v1/tips/%s", matchId)))
                .asParser(new ObjectParser<Integer>(Integer.class))
                .flatMap(new Function<Integer, ApiObservable<Integer>>() {
                    @Override
                    public ApiObservable<Integer> apply(Integer tip) {
                        return ApiObservable.just(tip);
                    }
                })
                .onErrorResumeNext(ApiObservable.empty());
    }

    @Override
    public ApiObservable getMatchDetail(int matchId) {
        // Same pattern as checkMatchTip: the detail is passed through unchanged and any failure
        // yields an empty stream, so callers can't tell failure from no data.
        return matchHttpApi
                .getMatchPlayInfo(matchId)
                .flatMap(new Function<MatchItemBean, ApiObservable<MatchItemBean>>() {
                    @Override
                    public ApiObservable<MatchItemBean> apply(MatchItemBean matchItemBean) {
                        return ApiObservable.just(matchItemBean);
                    }
                })
                .onErrorResumeNext(ApiObservable.empty());
    }

    /**
     * No setup needed; the client is created with the instance.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public ApiObservable loadMatchDataList() {

        // The filter config is read on every call, so a change to the saved filters applies to the
        // next request.
        Map param = ScoreListUtil.buildParamMap(ScoreListUtil.loadFootFilterConfig());
        // Prepends the base URL itself, unlike the path-only call above.
        return matchHttpApi.getApi(
                HttpRequest.get(AppContext.getBaseUrl() + "/qiutx-score/v10/queryAllByStatus"))
                .addAll(param)
                .asClass(String.class)
                .subscribeOn(Schedulers.io())
                .map(new MatchListResponseFunction(true, 1))
                .flatMap(new Function<MatchScheduleTodayResponse, ApiObservable<MatchScheduleTodayResponse>>() {
                    @Override
                    public ApiObservable<MatchScheduleTodayResponse> apply(MatchScheduleTodayResponse response) {
                        return ApiObservable.just(response);
                    }
                })
                .onErrorResumeNext(ApiObservable.empty());

    }

    /**
     * Fire and forget: the subscription is not kept, so the request can't be cancelled once
     * started.
     */
    @Override
    public void loadMatchListExtends() {
        Map param = ScoreListUtil.buildParamMap(ScoreListUtil.loadFootFilterConfig());
        matchHttpApi.getApi(HttpRequest.get(AppContext.getBaseUrl() + "/qiutx-score/v1/app/match/list/extends"))
                .addAll(param)
                .asClass(String.class)
                .subscribeOn(Schedulers.io())
                .map(new MatchListExtendsResponseFunction())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((MatchListExtendsResponse response) -> {
                    // A null response or an empty map leaves the cached time unchanged; only a map
                    // with at least one entry stamps it.
                    if (response != null) {
                        HashMap<Integer, MatchExtendsBean> beans = response.dataList;
                        if (beans != null && beans.size() > 0) {
                            MatchCache.put(1, System.currentTimeMillis());
                        }
                    }
                }, error -> {
                });
    }

    @Override
    public void loadMatchListOdds() {
        Map param = ScoreListUtil.buildParamMap(ScoreListUtil.loadFootFilterConfig());
        matchHttpApi.getApi(HttpRequest.get(AppContext.getBaseUrl() + "/qiutx-score/v1/app/match/list/odds"))
                .addAll(param)
                .asClass(String.class)
                .subscribeOn(Schedulers.io())
                .map(new MatchListOddsResponseFunction())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((MatchListOddsResponse response) -> {
                    if (response != null) {
                        HashMap<Integer, MatchOddsBean> oddsMap = response.dataList;
                        if (oddsMap != null && oddsMap.size() > 0) {
                            // Same key 1 as the extends loader, so whichever of the two finishes
                            // last with data sets the stored time.
                            MatchCache.put(1, System.currentTimeMillis());
                        }
                    }
                }, error -> {
                });
    }

    /**
     * Both handlers are empty, so only the request and MatchListStaticInfoResponseFunction run;
     * nothing is cached and errors are dropped.
     */
    @Override
    public void loadMatchListStaticInfo() {
        Map param = ScoreListUtil.buildParamMap(ScoreListUtil.loadFootFilterConfig());
        matchHttpApi.getApi(HttpRequest.get(AppContext.getBaseUrl() + "/qiutx-score/v1/app/match/list/info"))
                .addAll(param)
                .asClass(String.class)
                .subscribeOn(Schedulers.io())
                .map(new MatchListStaticInfoResponseFunction())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((MatchListStaticInfoResponse response) -> {

                }, error -> {
                });
    }
}
