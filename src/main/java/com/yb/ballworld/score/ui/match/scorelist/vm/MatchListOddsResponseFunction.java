package com.yb.ballworld.score.ui.match.scorelist.vm;

import com.belnevio.sports.ObjectParser;
import com.yb.ballworld.score.ui.match.scorelist.bean.MatchListOddsResponse;

import io.reactivex.functions.Function;

/** Reads the list's odds from the answer. */
public class MatchListOddsResponseFunction implements Function<String, MatchListOddsResponse> {

    @Override
    public MatchListOddsResponse apply(String body) throws Exception {
        return new ObjectParser<MatchListOddsResponse>(MatchListOddsResponse.class).parse(body);
    }

    /** The answer when the request failed: nothing to merge. */
    public static MatchListOddsResponse buildEmpty() {
        MatchListOddsResponse empty = new MatchListOddsResponse();
        empty.dataList = new java.util.HashMap<>();
        return empty;
    }
}
