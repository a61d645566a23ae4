/*
 * Service contract that other modules look up to ask for match tips and details and to start the
 * score list's loads.
 */
package com.belnevio.sports;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Match data for other modules (ARouter "/MATCH/match_service"). */
public interface MatchProvider extends IProvider {
    /**
     * The id here is a long; getMatchDetail takes an int.
     */
    ApiObservable checkMatchTip(long matchId);

    ApiObservable getMatchDetail(int matchId);

    ApiObservable loadMatchDataList();

    void loadMatchListExtends();

    void loadMatchListOdds();

    void loadMatchListStaticInfo();
}
