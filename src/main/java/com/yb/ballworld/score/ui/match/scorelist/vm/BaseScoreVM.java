/*
 * Builds the score list's side requests. Each one is a GET on its own path with the caller's
 * parameters; the body is read as a String and mapped by that request's parser to its response
 * type. The observables are only built and returned here, so callers subscribe to them. The
 * period/stats and odds holders are public LiveData wrappers that other code posts into and
 * observes.
 */
package com.yb.ballworld.score.ui.match.scorelist.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.belnevio.sports.ApiObservable;
import com.belnevio.sports.HttpRequest;
import com.rxjava.rxlife.Scope;
import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.score.ui.match.scorelist.bean.MatchListExtendsResponse;
import com.yb.ballworld.score.ui.match.scorelist.bean.MatchListOddsResponse;
import com.yb.ballworld.score.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;
import com.yb.ballworld.score.ui.match.scorelist.bean.MatchListStaticInfoResponse;

import java.util.Map;

import io.reactivex.functions.Function;

/**
 * Base of the score lists' view models: the list's side requests (period/stats, odds, extends,
 * static info) with the list's parameters, and the results of the first two.
 */
public class BaseScoreVM extends BaseViewModel implements Scope {

    public LiveDataWrap<MatchListPeriodAndStatsResponse> matchDataListAssistResult = new LiveDataWrap<>();
    public LiveDataWrap<MatchListOddsResponse> matchDataListOddsResult = new LiveDataWrap<>();
    /**
     * One API helper per view model, shared by all four requests.
     */
    protected MatchHttpApi matchHttpApi = new MatchHttpApi();

    public BaseScoreVM(@NonNull Application application) {
        super(application);
    }

    /** The parameters' sportType (1 football when none). */
    public int getSportType(Map<String, Object> params) {
        // Absent means football, e.g. a map without "sportType" gives 1.
        Object sportType = params.get("sportType");
        // The value's string form is parsed, so an Integer 2 and a String "2" both give 2. A
        // non-numeric value makes parseInt throw NumberFormatException.
        return sportType == null ? 1 : Integer.parseInt(String.valueOf(sportType));
    }

    public ApiObservable<MatchListPeriodAndStatsResponse> getPeriodObservable(Map<String, Object> params) {
        return list("/qiutx-score/v1/app/match/list/period", params, new MatchListPeriodAndStatsResponseFunction());
    }

    public ApiObservable<MatchListOddsResponse> getOddsObservable(Map<String, Object> params) {
        return list("/qiutx-score/v1/app/match/list/odds", params, new MatchListOddsResponseFunction());
    }

    public ApiObservable<MatchListExtendsResponse> getExtendsObservable(Map<String, Object> params) {
        return list("/qiutx-score/v1/app/match/list/extends", params, new MatchListExtendsResponseFunction());
    }

    public ApiObservable<MatchListStaticInfoResponse> getStaticInfoObservable(Map<String, Object> params) {
        return list("/qiutx-score/v1/app/match/list/info", params, new MatchListStaticInfoResponseFunction());
    }

    /** The football list's events: none are shown by the list in this build. */
    public void getMatchDataListEvents(Map<String, Object> params, RefreshType type) {
    }

    @Override
    public void onScopeEnd() {
    }

    /**
     * All four public requests go through here and differ only in path and parser. The raw String
     * body is turned into T by the given Function through map.
     */
    private <T> ApiObservable<T> list(String path, Map<String, Object> params, Function<String, T> read) {
        return matchHttpApi.getApi(HttpRequest.get(path)).addAll(params).asClass(String.class).map(read);
    }
}
