/*
 * Loads each part of the match detail over HTTP and publishes it on its own LiveDataWrap for the
 * detail pages to observe. Most loads go through load, which sends matchId, parses the answer into
 * the given class or generic type, and sets data or error through callback. Odds also send a
 * company id. The related matches fan out into three requests whose answers one
 * RelateMatchConsumer gathers. Each request is registered with onScopeStart.
 */
package com.yb.ballworld.score.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.belnevio.sports.ContrastSoccerBean;
import com.belnevio.sports.HttpRequest;
import com.belnevio.sports.ObjectParser;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.DataCallback;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.baselib.api.data.MatchHalfFullInfoBean;
import com.yb.ballworld.baselib.api.data.MatchLineupItemBean;
import com.yb.ballworld.baselib.api.data.TennisMatchEventBean;
import com.yb.ballworld.baselib.api.entity.TennisMatchStatisticsUD;
import com.yb.ballworld.score.data.IndexHistoryItem;
import com.yb.ballworld.baselib.data.response.MatchRelateResponse;
import com.yb.ballworld.score.data.MatchItemBean;
import com.yb.ballworld.score.ui.match.scorelist.bean.MatchListOddsResponse;
import com.yb.ballworld.score.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;
import com.yb.ballworld.score.ui.match.scorelist.vm.RelateMatchConsumer;

import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The match detail screen's data: the match, its odds history, tennis points and statistics,
 * half/full tables, and its related matches (as JSON).
 */
public class MatchDetailVM extends BaseViewModel {

    public LiveDataWrap<MatchItemBean> matchData = new LiveDataWrap<>();
    public LiveDataWrap<String> relateLiveData = new LiveDataWrap<>();
    public LiveDataWrap<OddsHistory> oddsData = new LiveDataWrap<>();
    public LiveDataWrap<TennisLive> tennisData = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchHalfFullInfoBean>> halfFullData = new LiveDataWrap<>();
    public LiveDataWrap<MatchStats> statsData = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchLineupItemBean>> lineupData = new LiveDataWrap<>();

    /** A football match's live counts, and its statistics as bars (name, each side's value). */
    public static class MatchStats {
        public ContrastSoccerBean contrast;
        /**
         * Each Bar becomes one LeftRightProgressView row in MatchStatsFragment.
         */
        public List<Bar> bars;
    }

    public static class Bar {
        public String name;
        public int left;
        /**
         * left and right are passed unchanged to LeftRightProgressView.initViews together with
         * name.
         */
        public int right;
    }

    /** A company's odds history for the match, and the companies to pick from. */
    public static class OddsHistory {
        /**
         * The companies offered in the odds page's picker; picking one reloads with its id.
         */
        public List<Company> companies;
        /**
         * The company this answer belongs to; MatchOddsFragment looks it up in companies to show
         * its name.
         */
        public int companyId;
        public List<IndexHistoryItem> europe;
        public List<IndexHistoryItem> handicap;
    }

    public static class Company {
        public int id;
        public String name;
    }

    /** A tennis match's games with their points, and its statistics. */
    public static class TennisLive {
        public List<TennisMatchEventBean> events;
        public List<TennisMatchStatisticsUD> statistics;
    }

    public MatchDetailVM(@NonNull Application application) {
        super(application);
    }

    public void loadMatch(int matchId) {
        load("/qiutx-score/v1/match/detail", matchId, MatchItemBean.class, matchData);
    }

    /** The odds history of the company (0: the first). */
    public void loadOdds(int matchId, int companyId) {
        // Adds companyId besides matchId, so this load builds its own request instead of using
        // load. Success and failure still reach oddsData through callback.
        onScopeStart(getRxHttp(HttpRequest.get("/qiutx-score/v1/odds/history")).add("matchId", matchId).add("companyId", companyId)
                .enqueue(new ObjectParser<>(OddsHistory.class), callback(oddsData)));
    }

    public void loadTennis(int matchId) {
        load("/qiutx-score/v1/tennis/live", matchId, TennisLive.class, tennisData);
    }

    public void loadHalfFull(int matchId) {
        // A TypeToken subclass captures List<MatchHalfFullInfoBean>, so the parser keeps the
        // element type that a plain class literal would lose.
        load("/qiutx-score/v1/analysis/halfFull", matchId, new com.google.gson.reflect.TypeToken<List<MatchHalfFullInfoBean>>() {
        }.getType(), halfFullData);
    }

    public void loadStats(int matchId) {
        load("/qiutx-score/v1/match/stats", matchId, MatchStats.class, statsData);
    }

    public void loadLineup(int matchId) {
        // The same TypeToken capture keeps the lineup's element type.
        load("/qiutx-score/v1/match/lineup", matchId, new com.google.gson.reflect.TypeToken<List<MatchLineupItemBean>>() {
        }.getType(), lineupData);
    }

    /**
     * The related matches: the related, period/stats and odds answers go to one
     * RelateMatchConsumer, which builds relateLiveData once all three have arrived.
     */
    public void loadRelate(int matchId, int sportType) {
        // One consumer subscribes to all three requests, so it sees every answer and can combine
        // them.
        RelateMatchConsumer consumer = new RelateMatchConsumer(this, matchId, sportType);
        // Each row pairs a path with the class its answer is parsed into.
        Object[][] requests = {{"/qiutx-score/v1/match/relate", MatchRelateResponse.class},
                {"/qiutx-score/v1/match/relate/periodAndStats", MatchListPeriodAndStatsResponse.class},
                {"/qiutx-score/v1/match/relate/odds", MatchListOddsResponse.class}};
        for (Object[] request : requests) {
            // These use asParser and subscribe instead of enqueue, and switch to the main thread
            // before the consumer runs. A failure of any of the three sets an error on
            // relateLiveData with the exception's code and message.
            onScopeStart(getRxHttp(HttpRequest.get((String) request[0])).add("matchId", matchId).asParser(new ObjectParser<>((Class<?>) request[1]))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(consumer, e -> relateLiveData.setError(e.getCode(), e.getMessage())));
        }
    }

    private <T> void load(String path, int matchId, Type type, LiveDataWrap<T> into) {
        // GETs the path with matchId and routes the parsed result through callback into the given
        // live data.
        onScopeStart(getRxHttp(HttpRequest.get(path)).add("matchId", matchId).enqueue(new ObjectParser<T>(type), callback(into)));
    }

    private <T> DataCallback<T> callback(LiveDataWrap<T> into) {
        // Success sets the data and failure sets the code and message on the same wrapper, so for
        // each request an observer gets either data or an error.
        return new DataCallback<T>(this) {
            @Override
            public void onSuccess(T data) {
                into.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                into.setError(code, msg);
            }
        };
    }
}
