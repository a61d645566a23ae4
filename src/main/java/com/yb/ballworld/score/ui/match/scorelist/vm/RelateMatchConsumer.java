/*
 * Combines three separate responses about matches related to the one being viewed: period and
 * stats, odds, and the related-match list. They arrive in any order through accept, and each is
 * kept in its own field. Once all three are present, a background task merges the odds and the
 * period/stats data into the related response. It then builds a focus-flagged list of ongoing and
 * upcoming matches, leaving out the current match. The list is serialized to JSON, published to
 * the detail view model's relateLiveData, and an overRefresh event is posted.
 */
package com.yb.ballworld.score.ui.match.scorelist.vm;

import com.belnevio.sports.MatchFocusHelper;
import com.belnevio.sports.ThreadTask;
import com.belnevio.sports.JsonParser;
import com.belnevio.sports.DeviceUtils;
import com.belnevio.sports.ResultConsumer;
import com.belnevio.sports.UserManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;
import com.yb.ballworld.baselib.data.response.MatchRelateResponse;
import com.yb.ballworld.rxjava.RxJavaExKit;
import com.yb.ballworld.score.data.MatchScheduleScoreBean;
import com.yb.ballworld.score.ui.detail.vm.MatchDetailVM;
import com.yb.ballworld.score.ui.match.scorelist.bean.MatchListOddsResponse;
import com.yb.ballworld.score.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;

import java.util.ArrayList;
import java.util.List;

public class RelateMatchConsumer implements ResultConsumer<Object> {
    private MatchDetailVM matchDetailVM;
    private int matchId;
    private int sportType;
    /**
     * Each slot keeps the latest response of its type and is never cleared. So once all three have
     * arrived, every later accept call rebuilds and republishes the list.
     */
    private MatchListPeriodAndStatsResponse matchListPeriodAndStatsResponse = null;
    private MatchRelateResponse matchRelateResponse = null;
    private MatchListOddsResponse matchListOddsResponse = null;

    public RelateMatchConsumer(MatchDetailVM matchDetailVM, int matchId, int sportType) {
        this.matchDetailVM = matchDetailVM;
        this.matchId = matchId;
        this.sportType = sportType;
    }
    @Override
    public void accept(Object object) throws Exception {
        Logan.d("scorelist--> accept, object=" + object);
        // Nulls and objects of other types store nothing, but they still reach the readiness check
        // below, which can trigger a rebuild from the values already held.
        if (object != null && object instanceof MatchListPeriodAndStatsResponse) {
            matchListPeriodAndStatsResponse = (MatchListPeriodAndStatsResponse) object;
        } else if (object != null && object instanceof MatchRelateResponse) {
            matchRelateResponse = (MatchRelateResponse) object;
        } else if (object != null && object instanceof MatchListOddsResponse) {
            matchListOddsResponse = (MatchListOddsResponse) object;
        }
        if (matchListPeriodAndStatsResponse != null && matchListOddsResponse != null && matchRelateResponse != null) {
            // The merging and list building go in doInThread, whose JSON string result is handed
            // to doInUIThread for publishing.
            RxJavaExKit.execute(new ThreadTask<MatchRelateResponse, String>(matchRelateResponse) {
                @Override
                public String doInThread(MatchRelateResponse relate) {
                    List<MatchScheduleScoreBean> list = new ArrayList<>();
                    if (matchListOddsResponse != null) {
                        // Odds are merged first, then period and stats, all into the same relate
                        // response object that the loops below read.
                        MergeDataUtil.mergeOddsResponseForRelateMatch(relate, matchListOddsResponse);
                    }
                    if (matchListPeriodAndStatsResponse != null) {
                        MergeDataUtil.mergePeriodAndStatsResponseForRelateMatch(relate, matchListPeriodAndStatsResponse);
                        List<MatchScheduleListItemBean> going = relate.getGoing();
                        List<MatchScheduleListItemBean> uncoming = relate.getUncoming();
                        // the current match itself is left out of the related list
                        for (MatchScheduleListItemBean bean : going) {
                            if (bean.getMatchId() != matchId) {
                                // Ongoing matches are built with arguments (1, 2) and upcoming
                                // ones with (2, 1). For example, with matchId 100, going ids 100
                                // and 101 and uncoming id 102, the list holds 101 then 102.
                                MatchScheduleScoreBean matchItem = new MatchScheduleScoreBean(bean, 1, 2);
                                // Focus is looked up for each match against the sport type, the
                                // current user id as a string and the device id, then stored as 1
                                // or 0.
                                boolean focus = MatchFocusHelper.isFocus(matchItem.match.getMatchId(), sportType, String.valueOf(UserManager.getUserId()), DeviceUtils.getDeviceId());
                                matchItem.match.setFocus(focus ? 1 : 0);
                                list.add(matchItem);
                            }
                        }
                        for (MatchScheduleListItemBean bean : uncoming) {
                            if (bean.getMatchId() != matchId) {
                                MatchScheduleScoreBean matchItem = new MatchScheduleScoreBean(bean, 2, 1);
                                boolean focus = MatchFocusHelper.isFocus(matchItem.match.getMatchId(), sportType, String.valueOf(UserManager.getUserId()), DeviceUtils.getDeviceId());
                                matchItem.match.setFocus(focus ? 1 : 0);
                                list.add(matchItem);
                            }
                        }
                    }

                    // An empty list is still serialized and published, so the view always gets a
                    // fresh result once all three responses are present.
                    return JsonParser.toJson(list);
                }

                @Override
                public void doInUIThread(String json) {
                    matchDetailVM.relateLiveData.setData(json);
                    LiveEventBus.get("overRefresh", String.class).post("overRefresh");
                }
            });
        }
    }

}
