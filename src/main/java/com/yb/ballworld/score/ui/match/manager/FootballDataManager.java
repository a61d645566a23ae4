/*
 * Keeps football match list items in step with live pushes. Three LiveEventBus observers,
 * registered in onCreate and removed in onDestroy, pass each status, score or stats event to
 * TaskExecutor. The posted task then runs updateStatus, updateScore or updateBallScore. Each
 * update finds the match by id in the inherited soft-reference map and raises stored values only
 * when the pushed ones are higher; for status, it applies the push only when timePlayed has not
 * gone back. It can trigger goal or red-card animations through scoreAnimationHelper and calls
 * sendEvent when something changed. Nothing is applied until setScoreAnimationHelper has supplied
 * a non-null helper.
 */
package com.yb.ballworld.score.ui.match.manager;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.belnevio.sports.CardNotifyInfo;
import com.belnevio.sports.FootballScoreEvent;
import com.belnevio.sports.ScorePushEvent;
import com.belnevio.sports.StatusPushEvent;
import com.belnevio.sports.TaskExecutor;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.baselib.data.match.ConstantStatusCode;
import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;
import com.yb.ballworld.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.yb.ballworld.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.yb.ballworld.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.yb.ballworld.score.ui.match.scorelist.ui.anima.ScoreAnimationHelperFoot;
import com.yb.ballworld.score.ui.match.scorelist.vm.ScoreListUtil;

import java.lang.ref.SoftReference;
import java.util.Date;
import java.util.HashMap;

/**
 * 足球比分推送数据管理单例
 */
public class FootballDataManager extends ScoreDataManager {

    private static final String TAG = "test_push";
    private static FootballDataManager instance;
    /**
     * Required by all three update methods: while it is null, updateStatus, updateScore and
     * updateBallScore return before touching any data or the push cache.
     */
    protected ScoreAnimationHelperFoot scoreAnimationHelper;
    /**
     * Raised by updateStatus when the pushed status differs from the item's status after the
     * update. An applied push has already copied its status into the item, so this only happens
     * for a push skipped for an older timePlayed.
     */
    private boolean isSending;
    /**
     * Latest raw push per key: "FootballScore_" plus eventId for stats pushes and "PushScore_"
     * plus matchId for score pushes. A later push with the same key replaces the earlier one, and
     * onDestroy does not clear the map.
     */
    private HashMap<String, Object> pushDataCache = new HashMap<>();
    /**
     * Receives football status pushes and moves the work into a TaskExecutor task. The event's
     * updateTime is stamped only after updateStatus returns without throwing. Any exception is
     * printed and swallowed, so one bad push does not stop later ones.
     */
    Observer<StatusPushEvent> statusObserver = new Observer<StatusPushEvent>() {
        @Override
        public void onChanged(final StatusPushEvent pushStatus) {
            Log.e(TAG, "push1");
            TaskExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (pushStatus == null){
                            return;
                        }
                        updateStatus(pushStatus);
                        pushStatus.updateTime = sdf.format(new Date());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Same pattern for score pushes, feeding updateScore. That method is synchronized, so
     * concurrent score tasks apply one at a time.
     */
    Observer<ScorePushEvent> scoreObserver = new Observer<ScorePushEvent>() {
        @Override
        public void onChanged(final ScorePushEvent pushScore) {
            Log.e(TAG, "push2");
            TaskExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (pushScore == null){
                            return;
                        }
                        updateScore(pushScore);
                        pushScore.updateTime = sdf.format(new Date());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Same pattern for the per-match stats push, which carries half-time, corner, card, extra-time
     * and penalty data, feeding updateBallScore.
     */
    Observer<FootballScoreEvent> ballScoreObserver = new Observer<FootballScoreEvent>() {
        @Override
        public void onChanged(final FootballScoreEvent footballScore) {
            Log.e(TAG, "push3");
            TaskExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (footballScore == null){
                            return;
                        }
                        updateBallScore(footballScore);
                        footballScore.updateTime = sdf.format(new Date());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Private, so the instance comes only from getInstance.
     */
    private FootballDataManager() {
    }

    /**
     * 注册liveEventBus
     */
    private void addLiveEventBusObserve() {
        // observeForever binds no lifecycle owner, so these observers stay attached until
        // removeLiveEventBusObserve runs. The channel names here must match the ones used for
        // removal.
        LiveEventBus.get("status_football", StatusPushEvent.class)
                .observeForever(statusObserver);
        LiveEventBus.get("score_football", ScorePushEvent.class)
                .observeForever(scoreObserver);
        LiveEventBus.get("soccerScoreStatic", FootballScoreEvent.class)
                .observeForever(ballScoreObserver);
    }

    /**
     * Lazily creates the single instance. The second null check inside the lock stops two threads
     * that both saw null from creating two managers.
     */
    public static FootballDataManager getInstance() {
        if (instance == null) {
            synchronized (FootballDataManager.class) {
                if (instance == null) {
                    instance = new FootballDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * 注销liveEventBus
     */
    private void removeLiveEventBusObserve() {
        // Detaches the same observer objects that were registered, which is why they are held in
        // fields rather than created per call.
        LiveEventBus.get("status_football", StatusPushEvent.class)
                .removeObserver(statusObserver);
        LiveEventBus.get("score_football", ScorePushEvent.class)
                .removeObserver(scoreObserver);
        LiveEventBus.get("soccerScoreStatic", FootballScoreEvent.class)
                .removeObserver(ballScoreObserver);
    }

    public HashMap<String, Object> getPushDataCache() {
        return pushDataCache;
    }

    public ScoreAnimationHelperFoot getScoreAnimationHelper() {
        return scoreAnimationHelper;
    }

    /**
     * Pushes whose sportType is not 1 are dropped by updateScore and updateStatus. The value is
     * also compared with MatchHomeDataManager's selected sport to decide how card notifications
     * are shown.
     */
    @Override
    public int getSportType() {
        return 1;
    }

    /**
     * Must be called before pushes can reach this manager, and paired with onDestroy.
     */
    public void onCreate() {
        addLiveEventBusObserve();
    }

    /**
     * Detaches the observers, then empties the inherited match maps and drops the grouped lists,
     * so later lookups find no items and return early. The push cache and the animation helper are
     * left as they are.
     */
    public void onDestroy() {
        removeLiveEventBusObserve();
        if (getMapData() != null) {
            getMapData().clear();
        }
        if (getMapGoingData() != null) {
            getMapGoingData().clear();
        }
        going = null;
        uncoming = null;
        finished = null;
        unknown = null;
    }

    public void setScoreAnimationHelper(ScoreAnimationHelperFoot scoreAnimationHelper) {
        this.scoreAnimationHelper = scoreAnimationHelper;
    }

    public void setSending(boolean sending) {
        isSending = sending;
    }

    /**
     * Applies a stats push to the matching list item, and each counter only moves up. For example,
     * with hostCorner 3 stored, a push of 2 is ignored, while a push of 5 stores 5 and marks the
     * item for sending. Red cards go through computeWhoScore and may show a card notification, and
     * extra-time data is kept in the item's period bean. One sendEvent call is made at the end if
     * anything changed.
     */
    public void updateBallScore(FootballScoreEvent footballScore) {
        if(scoreAnimationHelper == null){
            return;
        }
        // Cached before the map lookup, so pushes for matches not in the list are still stored.
        getInstance().getPushDataCache().put("FootballScore_" + footballScore.eventId, footballScore);
        if (getMapData() != null) {
            // The map holds soft references, so an item may have been reclaimed under memory
            // pressure. A missing entry and a cleared reference both end the update.
            SoftReference<MatchScheduleListItemBean> softReference = getMapData().get(footballScore.getMatchId());
            if (softReference == null) {
                return;
            }
            MatchScheduleListItemBean matchScheduleListItemBean = softReference.get();
            if (matchScheduleListItemBean == null) {
                return;
            }
            // Skips an entry whose stored item carries a different match id than the push.
            if (matchScheduleListItemBean.matchId == footballScore.getMatchId()) {
                boolean sendEvent = false;
                //更新队伍名称
                footballScore.hostTeamName = matchScheduleListItemBean.hostTeamName;
                footballScore.guestTeamName = matchScheduleListItemBean.guestTeamName;
                /**
                 * 半场比分
                 */
                if (footballScore.getHalfScore() != null) {
                    // Half-time goals replace the stored value only when higher, so a stale or
                    // reordered push cannot lower them.
                    if (footballScore.getHalfScore().getHost() > matchScheduleListItemBean.hostHalfScore) {
                        matchScheduleListItemBean.hostHalfScore = footballScore.getHalfScore().getHost();
                        sendEvent = true;
                    }
                    if (footballScore.getHalfScore().getGuest() > matchScheduleListItemBean.guestHalfScore) {
                        matchScheduleListItemBean.guestHalfScore = footballScore.getHalfScore().getGuest();
                        sendEvent = true;
                    }
                }

                /**
                 * 角球黄牌红牌的数据
                 */
                //角球
                if (footballScore.getCornerScore() != null) {
                    // penalty holds the corner and card totals. When it is absent, a zeroed bean
                    // for this match is created and attached at the end of the block, so corners,
                    // yellows and reds all share that one bean.
                    MatchScheduleTodayStatsResponseItemBean responseItemBean = matchScheduleListItemBean.penalty;
                    if (responseItemBean == null) {
                        responseItemBean = new MatchScheduleTodayStatsResponseItemBean(footballScore.getMatchId(), 0, 0, 0, 0, 0, 0);
                    }
                    if (footballScore.getCornerScore().getHost() > responseItemBean.getHostCorner()) {
                        responseItemBean.setHostCorner(footballScore.getCornerScore().getHost());
                        sendEvent = true;
                    }
                    if (footballScore.getCornerScore().getGuest() > responseItemBean.getGuestCorner()) {
                        responseItemBean.setGuestCorner(footballScore.getCornerScore().getGuest());
                        sendEvent = true;
                    }
                    matchScheduleListItemBean.penalty = responseItemBean;
                }
                //黄牌
                if (footballScore.getYellowScore() != null) {
                    MatchScheduleTodayStatsResponseItemBean responseItemBean = matchScheduleListItemBean.penalty;
                    if (responseItemBean == null) {
                        responseItemBean = new MatchScheduleTodayStatsResponseItemBean(footballScore.getMatchId(), 0, 0, 0, 0, 0, 0);
                    }
                    if (footballScore.getYellowScore().getHost() > responseItemBean.getHostYellow()) {
                        responseItemBean.setHostYellow(footballScore.getYellowScore().getHost());
                        sendEvent = true;
                    }
                    if (footballScore.getYellowScore().getGuest() > responseItemBean.getGuestYellow()) {
                        responseItemBean.setGuestYellow(footballScore.getYellowScore().getGuest());
                        sendEvent = true;
                    }
                    matchScheduleListItemBean.penalty = responseItemBean;
                }
                //红牌
                if (footballScore.getRedScore() != null) {
                    // Event time of the card, carried into the notification.
                    long time = footballScore.getRedScore().getRedTime();
                    MatchScheduleTodayStatsResponseItemBean responseItemBean = matchScheduleListItemBean.penalty;
                    if (responseItemBean == null) {
                        responseItemBean = new MatchScheduleTodayStatsResponseItemBean(footballScore.getMatchId(), 0, 0, 0, 0, 0, 0);
                    }
                    // [主队红牌, 客队红牌, 变化方]
                    int[] redScores = ScoreListUtil.computeWhoScore(responseItemBean.getHostRed(), footballScore.getRedScore().getHost(),
                            responseItemBean.getGuestRed(), footballScore.getRedScore().getGuest());
                    // Index 2 is the side whose red count rose against the stored counts; 0 or
                    // less means no rise was found.
                    int redIndex = redScores[2];
                    if (redIndex <= 0) {
                        if (scoreAnimationHelper != null) {
                            // With no rise over the stored counts, the animation helper's own
                            // record is checked instead. A positive result is used as the changed
                            // side, and a card notification is shown without changing the stored
                            // red counts.
                            int risenSide = scoreAnimationHelper.judgeTotalScoreRecord(redScores[0], redScores[1], matchScheduleListItemBean.matchId, getSportType(), true);
                            if (risenSide > 0) {
                                // No notification is shown when status is 3 or statusCode is 100.
                                if (matchScheduleListItemBean.status != 3 && matchScheduleListItemBean.statusCode != 100) {
                                    sendEvent = true;
                                    CardNotifyInfo cardNotifyInfo = new CardNotifyInfo(footballScore.getMatchId(), risenSide
                                            , matchScheduleListItemBean.hostTeamName
                                            , matchScheduleListItemBean.getTcHostTeamName()
                                            , matchScheduleListItemBean.enHostTeamName
                                            , matchScheduleListItemBean.guestTeamName
                                            , matchScheduleListItemBean.getTcGuestTeamName()
                                            , matchScheduleListItemBean.enGuestTeamName, redScores[0]
                                            , redScores[1], time, matchScheduleListItemBean.matchTime);
                                    cardNotifyInfo.eventTime = time;
                                    cardNotifyInfo.matchTime = matchScheduleListItemBean.matchTime;
                                    // The second argument is true only while the home screen's
                                    // selected sport equals this manager's sport type, 1.
                                    scoreAnimationHelper.yellowAndRedNotifyNoView(cardNotifyInfo, MatchHomeDataManager.getInstance().getSportType() == getSportType());
                                }

                            }
                        }

                    } else {
                        //更新红牌数
                        responseItemBean.setHostRed(redScores[0]);
                        // The stored counts are written before the notification check, so the item
                        // reflects the push even when no animation is shown.
                        responseItemBean.setGuestRed(redScores[1]);
                        if (scoreAnimationHelper != null) {
                            // judgeTotalScore receives the combined red count for this match. The
                            // notification carries the pushed host and guest counts and the rising
                            // side.
                            if (matchScheduleListItemBean.status != 3 && matchScheduleListItemBean.statusCode != 100
                                    && scoreAnimationHelper.judgeTotalScore(redScores[0] + redScores[1], matchScheduleListItemBean.matchId, getSportType(), true)) {
                                try {
                                    CardNotifyInfo cardNotifyInfo = new CardNotifyInfo(footballScore.getMatchId(), redIndex
                                            , matchScheduleListItemBean.hostTeamName
                                            , matchScheduleListItemBean.getTcHostTeamName()
                                            , matchScheduleListItemBean.enHostTeamName
                                            , matchScheduleListItemBean.guestTeamName
                                            , matchScheduleListItemBean.getTcGuestTeamName()
                                            , matchScheduleListItemBean.enGuestTeamName
                                            , footballScore.getRedScore().getHost(), footballScore.getRedScore().getGuest(), time, matchScheduleListItemBean.matchTime);
                                    cardNotifyInfo.eventTime = time;
                                    cardNotifyInfo.matchTime = matchScheduleListItemBean.matchTime;
                                    scoreAnimationHelper.yellowAndRedNotifyNoView(cardNotifyInfo, MatchHomeDataManager.getInstance().getSportType() == getSportType());
                                    MatchHomeDataManager.getInstance().getSportType();
                                    getSportType();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                        // A rise marks the item for sending whether or not a notification was
                        // shown.
                        sendEvent = true;
                    }
                    matchScheduleListItemBean.penalty = responseItemBean;
                }

                //加时赛
                if (ConstantStatusCode.isPenalties(matchScheduleListItemBean.statusCode)
                        || ConstantStatusCode.isOverTime(getSportType(),matchScheduleListItemBean.statusCode)
                        || footballScore.getOvertimeScore() != null || footballScore.getPenaltyScore() != null) {
                    // Entered when the status code is penalties or extra time, or when the push
                    // carries extra-time or penalty scores. Normaltime is seeded from the item's
                    // full score and raised to it if lower. Overtime and Penalties start at 0-0
                    // and rise only to higher pushed values, and any bean created here counts as a
                    // change.
                    MatchScheduleTodayPeriodBean periodBean = matchScheduleListItemBean.period;
                    if (periodBean == null) {
                        periodBean = new MatchScheduleTodayPeriodBean();
                        sendEvent = true;
                    }
                    //原始比分
                    MatchScheduleTodayPeriodItemScoreBean score = periodBean.Normaltime;
                    if (score == null) {
                        score = new MatchScheduleTodayPeriodItemScoreBean(matchScheduleListItemBean.hostTeamScore, matchScheduleListItemBean.guestTeamScore);
                        sendEvent = true;
                    } else {
                        if (score.getTeam1() < matchScheduleListItemBean.hostTeamScore) {
                            score.setTeam1(matchScheduleListItemBean.hostTeamScore);
                            sendEvent = true;
                        }
                        if (score.getTeam2() < matchScheduleListItemBean.guestTeamScore) {
                            score.setTeam2(matchScheduleListItemBean.guestTeamScore);
                            sendEvent = true;
                        }
                    }
                    periodBean.Normaltime = score;
                    //加时赛比分
                    score = periodBean.Overtime;
                    if (score == null) {
                        score = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                        sendEvent = true;
                    }
                    if (footballScore.getOvertimeScore() != null) {
                        // Example: stored Overtime 1-0 with a pushed 1-1 raises only team2, to 1.
                        if (score.getTeam1().intValue() < footballScore.getOvertimeScore().getHost()) {
                            score.setTeam1(footballScore.getOvertimeScore().getHost());
                            sendEvent = true;
                        }
                        if (score.getTeam2().intValue() < footballScore.getOvertimeScore().getGuest()) {
                            score.setTeam2(footballScore.getOvertimeScore().getGuest());
                            sendEvent = true;
                        }
                    }
                    periodBean.Overtime = score;

                    score = periodBean.Penalties;
                    if (score == null) {
                        score = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                        sendEvent = true;
                    }
                    //点球比分
                    if (footballScore.getPenaltyScore() != null) {
                        if (score.getTeam1().intValue() < footballScore.getPenaltyScore().getHost()) {
                            score.setTeam1(footballScore.getPenaltyScore().getHost());
                            sendEvent = true;
                        }
                        if (score.getTeam2().intValue() < footballScore.getPenaltyScore().getGuest()) {
                            score.setTeam2(footballScore.getPenaltyScore().getGuest());
                            sendEvent = true;
                        }
                    }
                    periodBean.Penalties = score;
                    matchScheduleListItemBean.period = periodBean;
                }
                // isScorePush flags the item as changed by a push before it goes to sendEvent.
                // Score and stats pushes pass false as the second argument, where updateStatus
                // passes true.
                if (sendEvent) {
                    matchScheduleListItemBean.isScorePush = true;
                    sendEvent(matchScheduleListItemBean, false);
                }
            }
        }
    }

    /**
     * Applies a full-time score push for this sport. The pushed team names and match time are
     * overwritten from the stored item, so the animation uses the list's values. A rise in either
     * score stores the new score and, for an eligible match, plays the goal animation. Without a
     * rise, the animation helper's record may still trigger an animation without changing the
     * item.
     */
    public synchronized void updateScore(ScorePushEvent pushScore) {
        if (pushScore.sportType != getSportType()) {
            return;
        }
        if(scoreAnimationHelper == null){
            return;
        }
        // Cached even when the lookup below finds no live item for this match.
        getInstance().getPushDataCache().put("PushScore_" + pushScore.matchId, pushScore);

        if (getMapData() != null) {
            SoftReference<MatchScheduleListItemBean> softReference = getMapData().get(pushScore.getMatchId());
            if (softReference == null) {
                return;
            }
            MatchScheduleListItemBean item = softReference.get();
            if (item == null) {
                return;
            }
            if (item.matchId == pushScore.matchId) {
                boolean isSend = false;
                //更新队伍名称
                pushScore.hostTeamNameEn = item.enHostTeamName;
                pushScore.guestTeamNameEn = item.enGuestTeamName;
                pushScore.hostTeamName = item.hostTeamName;
                pushScore.guestTeamName = item.guestTeamName;
                pushScore.matchTime = item.matchTime;
                // [主队比分, 客队比分, 进球方]
                int[] scores = ScoreListUtil.computeWhoScore(item.hostTeamScore, pushScore.hostScore, item.guestTeamScore, pushScore.guestScore);
                // scores is [host score, guest score, side that scored]. A value of 0 or less
                // means neither side increased. Here the item keeps its score, and a positive
                // risenSide can still animate with the pushed numbers; risenSide 1 means the home
                // side.
                int scoringSide = scores[2];
                if (scoringSide <= 0) {
                    if (scoreAnimationHelper != null) {
                        int risenSide = scoreAnimationHelper.judgeTotalScoreRecord(scores[0], scores[1], item.matchId, getSportType(), false);
                        if (risenSide > 0) {
                            // Status 3 and statusCode 100 suppress the animation, as in
                            // updateBallScore.
                            if (item.status != 3 && item.statusCode != 100) {
                                isSend = true;
                                // The pushed event is rewritten with the helper's side and the
                                // recomputed scores before animating. Its last argument is false
                                // here, where the rising branch passes true.
                                pushScore.setHome(risenSide == 1 ? true : false);
                                pushScore.hostScore = scores[0];
                                pushScore.guestScore = scores[1];
                                scoreAnimationHelper.footballScore(pushScore, pushScore.isHome(), false);
                            }

                        }
                    }

                } else {
                    pushScore.matchTime = item.matchTime;
                    pushScore.setHome(scoringSide == 1 ? true : false);
                    // If computeWhoScore returns {2, 0, 1} for a stored 1-0 and a pushed 2-0, the
                    // home flag is set and the item becomes 2-0.
                    item.hostTeamScore = scores[0];
                    item.guestTeamScore = scores[1];
                    if (scoreAnimationHelper != null) {
                        if (item.status != 3 && item.statusCode != 100
                                && scoreAnimationHelper.judgeTotalScore(scores[0] + scores[1], item.matchId, getSportType(), false)) {
                            // When the match is absent from the inherited going map, the method
                            // returns here. The item's score has already been updated, but
                            // isScorePush and sendEvent are skipped.
                            if (getMapGoingData().get(pushScore.matchId) == null) {
                                return;
                            }
                            scoreAnimationHelper.footballScore(pushScore, pushScore.isHome(), true);
                        }
                    }
                    isSend = true;
                }

                if (isSend) {
                    item.isScorePush = true;
                    sendEvent(item, false);
                }
            }
        }
    }

    /**
     * Applies a status push: clock, status code, label and status are copied only when the pushed
     * timePlayed is not below the stored one. With 45 stored, a push of 44 is ignored, while 45 or
     * 46 is applied and sent with true as sendEvent's second argument. Entering extra time or
     * penalties creates any missing period scores before a stats push fills them.
     */
    public void updateStatus(StatusPushEvent pushStatus) {
        if (pushStatus.getSportType() != getSportType()) {
            return;
        }
        if (scoreAnimationHelper == null) {
            return;
        }
        if (getMapData() != null) {
            SoftReference<MatchScheduleListItemBean> softReference = getMapData().get(pushStatus.getMatchId());
            if (softReference == null) {
                return;
            }
            MatchScheduleListItemBean match = softReference.get();
            if (match == null) {
                return;
            }
            int newTimePlayed = pushStatus.getTimePlayed();
            if (match.timePlayed <= newTimePlayed) {
                match.timePlayed = newTimePlayed;
                match.statusCode = pushStatus.getStatusCode();
                match.statusLable = pushStatus.getStatusLabel();
                match.status = pushStatus.getStatus();
                // Normaltime is taken from the current full score and Overtime starts at 0-0.
                // Penalties is created only for a penalties code.
                if (ConstantStatusCode.isPenalties(pushStatus.getStatusCode()) || ConstantStatusCode.isOverTime(getSportType(),pushStatus.getStatusCode()) ) {
                    MatchScheduleTodayPeriodBean period = match.period;
                    if (period == null) {
                        period = new MatchScheduleTodayPeriodBean();
                        match.period = period;
                    }
                    if (period.Normaltime == null) {
                        period.Normaltime = new MatchScheduleTodayPeriodItemScoreBean(match.hostTeamScore, match.guestTeamScore);
                    }
                    if (period.Overtime == null) {
                        period.Overtime = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                    }
                    if (ConstantStatusCode.isPenalties(pushStatus.getStatusCode()) && period.Penalties == null) {
                        period.Penalties = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                    }
                }
                sendEvent(match, true);
            }

            if (match.status != pushStatus.getStatus()) {
                if (!isSending) {
                    isSending = true;
                }
            }
        }
    }
}
