/*
 * Joins three separate answers for one score-list load: the list, its period/stats and its odds.
 * They arrive through accept in any order and are held in fields. Once all three are present, it
 * copies each match's period, stats and odds into the list's four status groups. It then stores
 * the list in the sport's ScoreDataManager and passes it to the view model in an ApiResult tagged
 * with the key, together with the refresh type.
 */
package com.yb.ballworld.score.ui.match.scorelist.vm;

import com.belnevio.sports.ApiResult;
import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;
import com.yb.ballworld.baselib.data.response.MatchScheduleTodayResponse;
import com.yb.ballworld.score.ui.match.manager.ScoreDataManager;
import com.yb.ballworld.score.ui.match.scorelist.bean.MatchListOddsResponse;
import com.yb.ballworld.score.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Takes the score list, its period/stats and its odds in any order; once all three are held, merges
 * the period scores, stats and odds into the list's matches, keeps the list in the sport's
 * ScoreDataManager and hands it to the view model (key: the request's parameters).
 */
public class MatchConsumer implements Consumer<Object> {
    private final String key;
    private final ScoreListVM vm;
    private final RefreshType type;
    private MatchScheduleTodayResponse list;
    private MatchListPeriodAndStatsResponse period;
    private MatchListOddsResponse odds;

    public MatchConsumer(String key, ScoreListVM vm, RefreshType type) {
        this.key = key;
        this.vm = vm;
        this.type = type;
    }

    @Override
    public void accept(Object object) {
        // An object of any other type stores nothing, but still runs the completeness check below.
        if (object instanceof MatchScheduleTodayResponse) {
            list = (MatchScheduleTodayResponse) object;
        } else if (object instanceof MatchListPeriodAndStatsResponse) {
            period = (MatchListPeriodAndStatsResponse) object;
        } else if (object instanceof MatchListOddsResponse) {
            odds = (MatchListOddsResponse) object;
        }
        // Until all three have arrived, each call only stores its piece. After that, every later
        // accept merges and delivers again with the newest pieces; for example, a second odds
        // answer re-merges into the same list.
        if (list == null || period == null || odds == null) {
            return;
        }
        // All four groups are merged before the list is stored or handed on, so neither sees
        // half-merged matches.
        merge(list.going);
        merge(list.uncoming);
        merge(list.finished);
        merge(list.unknown);
        ScoreDataManager.getScoreDataManager(list.sportType).setData(list);
        ApiResult<MatchScheduleTodayResponse> result = new ApiResult<>();
        result.setData(list);
        result.setTag(key);
        vm.handlerMatchResponse(result, type);
    }

    private void merge(List<MatchScheduleListItemBean> items) {
        if (items == null) {
            return;
        }
        for (MatchScheduleListItemBean item : items) {
            // The maps are keyed by match id. A match missing from a map keeps its earlier value
            // rather than being cleared.
            if (period.periods != null && period.periods.containsKey(item.matchId)) {
                item.period = period.periods.get(item.matchId);
            }
            if (period.stats != null && period.stats.containsKey(item.matchId)) {
                item.penalty = period.stats.get(item.matchId);
            }
            if (odds.dataList != null && odds.dataList.containsKey(item.matchId)) {
                item.odds = odds.dataList.get(item.matchId);
            }
        }
    }
}
