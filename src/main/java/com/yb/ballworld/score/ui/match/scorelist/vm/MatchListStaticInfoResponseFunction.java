/*
 * Parses the raw String body of the list's static info request into MatchListStaticInfoResponse.
 * BaseScoreVM's getStaticInfoObservable maps each fetched answer through it.
 */
package com.yb.ballworld.score.ui.match.scorelist.vm;

import com.belnevio.sports.ObjectParser;
import com.yb.ballworld.score.ui.match.scorelist.bean.MatchListStaticInfoResponse;

import io.reactivex.functions.Function;

/** Reads the list's static info from the answer. */
public class MatchListStaticInfoResponseFunction implements Function<String, MatchListStaticInfoResponse> {

    @Override
    public MatchListStaticInfoResponse apply(String body) throws Exception {
        return new ObjectParser<MatchListStaticInfoResponse>(MatchListStaticInfoResponse.class).parse(body);
    }
}
