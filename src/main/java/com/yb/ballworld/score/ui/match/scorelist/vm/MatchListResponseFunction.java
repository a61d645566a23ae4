package com.yb.ballworld.score.ui.match.scorelist.vm;

import com.belnevio.sports.ObjectParser;
import com.yb.ballworld.baselib.data.response.MatchScheduleTodayResponse;
import com.yb.ballworld.score.ui.match.manager.ScoreDataManager;

import io.reactivex.functions.Function;

/**
 * Reads the score list of the sport from the answer; with keep, the list becomes the sport's
 * ScoreDataManager data at once (otherwise MatchConsumer does so after merging).
 */
public class MatchListResponseFunction implements Function<String, MatchScheduleTodayResponse> {
    private final boolean keep;
    private final int sportType;

    public MatchListResponseFunction(boolean keep, int sportType) {
        this.keep = keep;
        this.sportType = sportType;
    }

    @Override
    public MatchScheduleTodayResponse apply(String body) throws Exception {
        MatchScheduleTodayResponse response = new ObjectParser<MatchScheduleTodayResponse>(MatchScheduleTodayResponse.class).parse(body);
        response.sportType = sportType;
        if (keep) {
            ScoreDataManager.getScoreDataManager(sportType).setData(response);
        }
        return response;
    }
}
