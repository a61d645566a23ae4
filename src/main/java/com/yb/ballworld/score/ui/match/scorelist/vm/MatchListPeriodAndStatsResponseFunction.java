package com.yb.ballworld.score.ui.match.scorelist.vm;

import com.belnevio.sports.ObjectParser;
import com.yb.ballworld.score.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;

import io.reactivex.functions.Function;

/** Reads the list's period scores and stats from the answer. */
public class MatchListPeriodAndStatsResponseFunction implements Function<String, MatchListPeriodAndStatsResponse> {

    @Override
    public MatchListPeriodAndStatsResponse apply(String body) throws Exception {
        return new ObjectParser<MatchListPeriodAndStatsResponse>(MatchListPeriodAndStatsResponse.class).parse(body);
    }

    /** The answer when the request failed: nothing to merge. */
    public static MatchListPeriodAndStatsResponse buildEmpty() {
        MatchListPeriodAndStatsResponse empty = new MatchListPeriodAndStatsResponse();
        empty.periods = new java.util.HashMap<>();
        empty.stats = new java.util.HashMap<>();
        return empty;
    }
}
