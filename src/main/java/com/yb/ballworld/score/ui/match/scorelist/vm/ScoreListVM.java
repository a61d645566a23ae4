/*
 * Loads the score-list screen's match data and exposes the results through LiveDataWrap fields.
 * The full refresh, getMatchDataList, builds one parameter map and sends the match list request.
 * It also fires the static info and extends requests separately, and merges the list with the
 * period and odds requests into one stream handed to MatchConsumer. Static info and extends loads
 * triggered by a timer are throttled by the last save time stored per sport type. Every request is
 * bound to this view model's lifecycle through RxLife and onScopeStart. Cached lists for a single
 * tab are read off the main thread by getMatchCacheData.
 */
package com.yb.ballworld.score.ui.match.scorelist.vm;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;

import com.belnevio.sports.ApiException;
import com.belnevio.sports.ExtendsCacheUtil;
import com.belnevio.sports.ExtendsErrorHandler;
import com.belnevio.sports.HttpRequest;
import com.belnevio.sports.ApiResult;
import com.belnevio.sports.MatchCacheItem;
import com.belnevio.sports.OddsErrorConsumer;
import com.belnevio.sports.PeriodErrorConsumer;
import com.belnevio.sports.ApiObservable;
import com.belnevio.sports.RxConsumer;
import com.belnevio.sports.StaticInfoCacheUtil;
import com.belnevio.sports.StaticInfoErrorHandler;
import com.belnevio.sports.AppContext;
import com.belnevio.sports.UserManager;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.baselib.data.response.MatchScheduleTodayResponse;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.score.ui.match.manager.ScoreDataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ScoreListVM  extends BaseScoreVM {

    /**
     * Holds the parsed match list, or the error code and message of a failed list request, tagged
     * with the refresh type.
     */
    public LiveDataWrap<MatchScheduleTodayResponse> matchDataListResult = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchCacheItem>> matchCacheDataResult = new LiveDataWrap<>();

    public ScoreListVM(@NonNull Application application) {
        super(application);
    }
    /**
     * Sets the period request's failure on the assist result, keeping the refresh type so the view
     * can tell which refresh failed.
     */
    public static void onMatchDataListPeriodError(ScoreListVM vm, RefreshType type, ApiException error) {
        vm.matchDataListAssistResult.setError(error.getCode(), error.getMessage(), type);
    }

    /**
     * Sets the odds request's failure on the odds result, together with the refresh type.
     */
    public static void onMatchDataListOddsError(ScoreListVM vm, RefreshType type, ApiException error) {
        vm.matchDataListOddsResult.setError(error.getCode(), error.getMessage(), type);
    }
    // errors of the extends request are ignored
    public static void ignoreMatchDataListExtendsError(ApiException error) {

    }

    // errors of the static info request are ignored
    public static void ignoreMatchDataListStaticInfoError(ApiException error) {

    }

    /**
     * 获取缓存数据
     */
    @SuppressLint("CheckResult")
    public void getMatchCacheData(int sportType, int position) {
        // Position selects the cached tab: 1 gives ongoing matches, 2 upcoming, 3 finished and
        // unknown. Any other value yields an empty list. The lookup runs on the io scheduler and
        // the result is delivered on the main thread.
        ApiObservable.just("")
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    if (position == 1) {
                        return ScoreDataManager.getScoreDataManager(sportType).getGoingDataList();
                    } else if (position == 2) {
                        return ScoreDataManager.getScoreDataManager(sportType).getUncomingDataList();
                    } else if (position == 3) {
                        return ScoreDataManager.getScoreDataManager(sportType).getFinishedAndUnknownDataList();
                    } else {
                        return new ArrayList<MatchCacheItem>();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(list -> matchCacheDataResult.setData(list));
    }

    /**
     * The caller's map is changed in place. For example, {sportType: 1} from a logged-in user
     * comes back with userId and isFormated = 1 added, and the same map then feeds every request
     * started below.
     */
    public void getMatchDataList(Map<String, Object> paramMap, RefreshType type, int split) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Long uid = UserManager.getUserId();
        if (uid != null && uid > 0) {
            paramMap.put("userId", uid);
        }
        paramMap.put("isFormated", 1);

        ApiObservable matchListObservable;
        // A split of 0 queries the v11 recoup endpoint and any other value the v10 endpoint. Both
        // raw string bodies are parsed by MatchListResponseFunction with the sport type read from
        // the map.
        if (split == 0) {
            matchListObservable = matchHttpApi.getApi(HttpRequest.get(AppContext.getBaseUrl() + "/qiutx-score/v11/recoup/queryAllByStatus"))
                    .addAll(paramMap)
                    .asClass(String.class)
                    .subscribeOn(Schedulers.io());
            matchListObservable = matchListObservable.map(new MatchListResponseFunction(false, getSportType(paramMap)));
        } else {
            matchListObservable = matchHttpApi.getApi(HttpRequest.get(AppContext.getBaseUrl() + "/qiutx-score/v10/queryAllByStatus"))
                    .addAll(paramMap)
                    .asClass(String.class)
                    .subscribeOn(Schedulers.io());
            matchListObservable = matchListObservable.map(new MatchListResponseFunction(false, getSportType(paramMap)));
        }


        // Static info and extends run as independent subscriptions. They are not part of the
        // merged stream, and their results never reach MatchConsumer.
        getMatchDataListStaticInfo(paramMap, type);
        getMatchDataListExtends(paramMap, type);

        // period and odds fall back to empty responses when their requests fail
        ApiObservable finalObservable = ApiObservable.merge(
                matchListObservable,
                getPeriodObservable(paramMap).onErrorResumeNext(ApiObservable.just(MatchListPeriodAndStatsResponseFunction.buildEmpty())),
                getOddsObservable(paramMap).onErrorResumeNext(ApiObservable.just(MatchListOddsResponseFunction.buildEmpty()))
        );
        // MatchConsumer receives each item emitted by the three merged sources, in arrival order,
        // with paramMap.toString() passed as its first argument. Only a failure of the match list
        // request reaches onError, because period and odds fall back to empty responses.
        onScopeStart(((ObservableLife<Object>) finalObservable
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this)))
                .subscribe(new MatchConsumer(paramMap.toString(), this, type), new RxConsumer() {
                    @Override
                    public void onError(ApiException error) throws Exception {
                        matchDataListResult.setError(error.getCode(), error.getMessage(), type);
                    }
                }::accept)
        );

        // Events are requested only when the sport type in the map is 1.
        if (getSportType(paramMap) == 1) {
            getMatchDataListEvents(paramMap, type);
        }
    }


    public void getMatchDataListExtends(Map<String, Object> paramMap, RefreshType type) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Long uid = UserManager.getUserId();
        if (uid != null && uid > 0) {
            paramMap.put("userId", uid);
        }
        paramMap.put("isFormated", 1);
        int sportType = getSportType(paramMap);
        // Only timer refreshes are throttled. If the last save was 100,000 ms ago, which is under
        // 180,000 ms, the call returns without a request. A stored time of 0 means no save yet, so
        // the request always runs.
        if (type == RefreshType.TIMER_LOADING) {

            long lastCacheTime = ExtendsCacheUtil.getLastTime(sportType);
            // timer refreshes are skipped within 3 minutes of the last successful load
            if (System.currentTimeMillis() - lastCacheTime < 3 * 60 * 1000L && lastCacheTime > 0) {
                return;
            }
        }

        onScopeStart(getExtendsObservable(paramMap)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(response -> {
                    // The time is saved only when the response has at least one item. An empty
                    // result therefore does not hold back the next timer refresh.
                    if (response != null && response.dataList != null && response.dataList.size() > 0) {
                        ExtendsCacheUtil.saveTime(sportType, System.currentTimeMillis());
                    }
                }, ExtendsErrorHandler.CONSUMER));
    }

    /**
     * Publishes odds on their own, outside the merged list refresh. Failures go to
     * OddsErrorConsumer for this view model and refresh type.
     */
    public void getMatchDataListOdds(Map<String, Object> paramMap, RefreshType type) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Long uid = UserManager.getUserId();
        if (uid != null && uid > 0) {
            paramMap.put("userId", uid);
        }
        paramMap.put("isFormated", 1);
        onScopeStart(getOddsObservable(paramMap)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(response -> matchDataListOddsResult.setData(response, type), new OddsErrorConsumer(this, type)));
    }

    /**
     * Publishes period and stats data on the assist result, outside the merged list refresh.
     * Failures go to PeriodErrorConsumer.
     */
    public void getMatchDataListPeriod(Map<String, Object> paramMap, RefreshType type) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Long uid = UserManager.getUserId();
        if (uid != null && uid > 0) {
            paramMap.put("userId", uid);
        }
        paramMap.put("isFormated", 1);
        onScopeStart(getPeriodObservable(paramMap)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(response -> matchDataListAssistResult.setData(response, type), new PeriodErrorConsumer(this, type)));
    }


    public void getMatchDataListStaticInfo(Map<String, Object> paramMap, RefreshType type) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Long uid = UserManager.getUserId();
        if (uid != null && uid > 0) {
            paramMap.put("userId", uid);
        }
        paramMap.put("isFormated", 1);
        int sportType = getSportType(paramMap);
        // Follows the same 3-minute timer throttle as the extends request, but keyed by
        // StaticInfoCacheUtil's stored time for this sport type.
        if (type == RefreshType.TIMER_LOADING) {

            long lastCacheTime = StaticInfoCacheUtil.getLastTime(sportType);
            // timer refreshes are skipped within 3 minutes of the last successful load
            if (System.currentTimeMillis() - lastCacheTime < 3 * 60 * 1000L && lastCacheTime > 0) {
                return;
            }
        }

        onScopeStart(getStaticInfoObservable(paramMap)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(response -> {
                    // As with extends, only a non-empty dataList records the load time that
                    // throttles the next timer refresh.
                    if (response != null && response.dataList != null && response.dataList.size() > 0) {
                        StaticInfoCacheUtil.saveTime(sportType, System.currentTimeMillis());
                    }
                }, StaticInfoErrorHandler.CONSUMER));
    }

    /**
     * A successful ApiResult publishes its data. Otherwise its code and error message are
     * published as an error, both tagged with the refresh type.
     */
    public void handlerMatchResponse(ApiResult<MatchScheduleTodayResponse> response, RefreshType type) {
        if (response.isSuccess()) {
            matchDataListResult.setData(response.getData(), type);
        } else {
            matchDataListResult.setError(response.getCode(), response.getErrorMsg(), type);
        }
    }

}
