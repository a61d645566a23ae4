/*
 * Parses the raw String body of the list's extends request into MatchListExtendsResponse.
 * BaseScoreVM's getExtendsObservable maps each answer through it.
 */
package com.yb.ballworld.score.ui.match.scorelist.vm;

import com.belnevio.sports.ObjectParser;
import com.yb.ballworld.score.ui.match.scorelist.bean.MatchListExtendsResponse;

import io.reactivex.functions.Function;

/** Reads the list's extends from the answer. */
public class MatchListExtendsResponseFunction implements Function<String, MatchListExtendsResponse> {

    @Override
    public MatchListExtendsResponse apply(String body) throws Exception {
        // A new parser is built for each answer.
        return new ObjectParser<MatchListExtendsResponse>(MatchListExtendsResponse.class).parse(body);
    }
}
