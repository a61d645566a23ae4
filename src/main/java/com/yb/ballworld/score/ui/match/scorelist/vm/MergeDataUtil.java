/*
 * Copies odds, period scores and stats from list-request answers into the matches of a
 * related-matches answer, joined by match id. Both merges walk the going and upcoming groups in
 * one pass. A match whose id is missing from a map keeps its current value.
 */
package com.yb.ballworld.score.ui.match.scorelist.vm;

import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;
import com.yb.ballworld.baselib.data.response.MatchRelateResponse;
import com.yb.ballworld.score.ui.match.scorelist.bean.MatchListOddsResponse;
import com.yb.ballworld.score.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;

import java.util.ArrayList;
import java.util.List;

/** Puts the odds, period scores and stats of the matches into the related matches. */
public class MergeDataUtil {

    public static void mergeOddsResponseForRelateMatch(MatchRelateResponse relate, MatchListOddsResponse odds) {
        for (MatchScheduleListItemBean match : all(relate)) {
            // With a null dataList, every match is skipped and nothing changes.
            if (odds.dataList != null && odds.dataList.containsKey(match.matchId)) {
                match.odds = odds.dataList.get(match.matchId);
            }
        }
    }

    public static void mergePeriodAndStatsResponseForRelateMatch(MatchRelateResponse relate, MatchListPeriodAndStatsResponse periodAndStats) {
        for (MatchScheduleListItemBean match : all(relate)) {
            if (periodAndStats.periods != null && periodAndStats.periods.containsKey(match.matchId)) {
                match.period = periodAndStats.periods.get(match.matchId);
            }
            if (periodAndStats.stats != null && periodAndStats.stats.containsKey(match.matchId)) {
                match.penalty = periodAndStats.stats.get(match.matchId);
            }
        }
    }

    private static List<MatchScheduleListItemBean> all(MatchRelateResponse relate) {
        // A new list joins both groups so each merge needs one loop. If either getter returns
        // null, the ArrayList constructor or addAll throws NullPointerException.
        List<MatchScheduleListItemBean> all = new ArrayList<>(relate.getGoing());
        all.addAll(relate.getUncoming());
        return all;
    }
}
