/*
 * Caches the latest pushed scores, red cards and corners for each match in football, basketball,
 * tennis and baseball, and turns new football goals, red cards and corners into popups drawn in an
 * overlay on the activity's decor view. Push entry points such as footballScore,
 * yellowAndRedNotifyNoView and cornersNotify drop repeats against the caches, apply the user's
 * reminder settings and enqueue a PopAnimationBean. An RxJava interval then takes one bean per
 * tick on the main thread, and startAnimation fills a pooled view, plays sound or vibration and
 * schedules the view's removal. dataRefreshSycn reconciles the caches with a refreshed match list
 * and can raise football popups for scores that changed between refreshes. Shown popups are kept
 * in viewList, capped at maxLength, and each one leaves through disappear, which returns its view
 * to the pool.
 */
package com.yb.ballworld.score.ui.match.scorelist.ui.anima;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnevio.sports.AttentionDao;
import com.belnevio.sports.ApiObservable;
import com.belnevio.sports.SafeClickListener;
import com.belnevio.sports.MatchEvent;
import com.belnevio.sports.CornerScore;
import com.belnevio.sports.AppContext;
import com.belnevio.sports.ColorResolver;
import com.belnevio.sports.AppState;
import com.belnevio.sports.DecorViewHelper;
import com.belnevio.sports.ActivityStack;
import com.belnevio.sports.SpHelper;
import com.belnevio.sports.DeviceUtils;
import com.belnevio.sports.UserManager;
import com.belnevio.sports.ListItem;
import com.belnevio.sports.ApiObserver;
import com.belnevio.sports.MatchRouter;
import com.belnevio.sports.MatchScore;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;
import com.yb.ballworld.common.widget.Selector;
import com.yb.ballworld.score.IScoreHelper;
import com.yb.ballworld.score.R;
import com.yb.ballworld.score.common.utils.SimpleAnimationListener;
import com.yb.ballworld.score.common.utils.Utils;
import com.yb.ballworld.score.ui.detail.activity.FootballMatchActivity;
import com.yb.ballworld.score.ui.match.manager.FootballDataManager;
import com.yb.ballworld.score.ui.match.manager.MatchHomeDataManager;
import com.yb.ballworld.score.ui.match.score.football.ScoreFootballSetActivity;
import com.yb.ballworld.score.ui.match.score.widget.PenetrateFrameLayout;
import com.yb.ballworld.score.utils.Constants;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * One helper owns one overlay root view; switchActivity moves that root between activities while
 * the caches, the queue and the shown popups stay with the helper.
 */
public class ScoreAnimationHelperFoot implements IScoreHelper {

    /**
     * Parent of rootView; switchActivity swaps it for the decor view of the new activity.
     */
    private ViewGroup decorView;
    private FrameLayout rootView;
    /**
     * Set only in the constructor; the entry animators, the settings Intent, the detail route and
     * the top-activity checks keep using this Activity even after switchActivity.
     */
    private Activity activity;
    /**
     * The activity the overlay is currently attached to; drawables are resolved against it and
     * switchActivity compares against it to skip repeat calls.
     */
    private Activity activityRecord;
    /**
     * 允许最大的记录长度
     */
    private int maxLength = 3;

    /**
     * Supplies the popup views inflated from view_score_animation_1; disappear hands each view
     * back through recycle once its exit animation ends or is cancelled.
     */
    private ViewPool mViewPool;

    /**
     * Shown popups, oldest first; addView appends and trims from index 0, and removeLater's timer
     * removes its own entry.
     */
    private List<View> viewList = new LinkedList<>();

    /**
     * The popup each shown view holds; a popup's delayed removal acts only while it still holds
     * the view, not once addView has pushed it out or a newer popup has taken the view.
     */
    private Map<View, Object> shownPopups = new HashMap<>();

    /**
     * Time of the last dataRefreshSycn call; 0 until the first call, so the first refresh never
     * counts as within the 66 second window.
     */
    private long lastSycnTime = 0;
    /**
     * 消失动画时间
     */
    private long duration = 400;

    /**
     * Handle of the running popup interval; non-null means ticks are live, and cancel disposes it
     * and resets it to null.
     */
    private Disposable mDisposable;

    /**
     * 足球比分缓存列表
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, WeakReference<MatchScore>> matchMap = new HashMap<>();

    /**
     * 足球红牌角球缓存列表
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, SoftReference<MatchEvent>> matchRedcards = new HashMap<>();
    /**
     * Corner counts per match id, soft-referenced, so a lookup may find a cleared entry;
     * cornersNotify writes it and getCorners, judgeCornersTotalScore and removeCorners read or
     * drop it.
     */
    private Map<Integer, SoftReference<MatchEvent>> matchCorners = new HashMap<>();

    /**
     * 篮球比分缓存列表
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, WeakReference<MatchScore>> matchBasketball = new HashMap<>();

    /**
     * 网球比分缓存列表
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, WeakReference<MatchScore>> matchTennisball = new HashMap<>();

    /**
     * 棒球比分缓存列表
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, WeakReference<MatchScore>> matchBaseball = new HashMap<>();

    /**
     * Gates every enqueue in footballScore, cornersNotify and yellowAndRedNotifyNoView.
     */
    private boolean openAnimation = true;
    /**
     * Refreshed from SpHelper by startAnimation just before each popup plays, as are goalVoice,
     * redVoice and redVibration below.
     */
    private boolean goalVibration = true;
    private String goalVoice;
    private boolean redVoice = true;
    private boolean redVibration = true;

    /**
     * Pending popups in arrival order; filled by the push entry points and drained one per tick by
     * the interval.
     */
    private Queue<PopAnimationBean> popAnimationBeans = new LinkedList<>();

    private PenetrateFrameLayout.TouchEventListener touchListener = event -> false;

    private int bottomHeight = 76;

    /**
     * True from the moment interval is entered until cancel; together with mDisposable it keeps a
     * second interval from starting while one runs.
     */
    private boolean startAnimation = false;
    /**
     * 间隔时间
     */
    private final int INTERVAL_TIME = 600;

    /**
     * Inflates the overlay layout and attaches it at once, so the overlay exists before any popup
     * is queued; activity and activityRecord both start as the given activity.
     */
    public ScoreAnimationHelperFoot(Activity activity) {
        decorView = DecorViewHelper.INSTANCE.getDecorView(activity);
        rootView = (FrameLayout) activity.getLayoutInflater().inflate(R.layout.layout_overlay_window_foot, null);
        decorView.addView(rootView);
        this.activity = activity;
        this.activityRecord = activity;
        mViewPool = new AnimatorViewPool(activity.getLayoutInflater(), R.layout.view_score_animation_1);
    }

    /**
     * Shares the instance lock with getPopAnimation, so adding and polling do not interleave on
     * the unsynchronized LinkedList.
     */
    private synchronized void addPopAnimation(PopAnimationBean popAnimationBean) {
        popAnimationBeans.add(popAnimationBean);
    }


    /**
     * Records a popup that is already on screen: older popups are shifted first, then the new view
     * is appended. With maxLength 3, a fourth popup makes size 4, so one view, the oldest, leaves
     * early.
     */
    private void addView(View view) {
        animatorOldView();
        viewList.add(view);
        int size = viewList.size();
        if (size > this.maxLength) {
            int removeCount = size - this.maxLength;
            for (; removeCount > 0; removeCount--) {
                final View removeView = viewList.remove(0);
                // Dropping the view from shownPopups turns its pending removeLater timer into a
                // no-op, so the timer cannot run disappear a second time on a view that may
                // already be pooled and reused.
                shownPopups.remove(removeView);
                disappear(removeView);
            }
        }
    }

    /**
     * Repositions each popup already shown before the new one is appended; the copy is reversed so
     * the most recent of them gets index 0 and the oldest gets the highest index.
     */
    private void animatorOldView() {
        ArrayList<View> copyList = new ArrayList<>();
        copyList.addAll(viewList);
        Collections.reverse(copyList);
        for (int i = 0, len = copyList.size(); i < len; i++) {
            AnimationViewUtils.animator(copyList.get(i), i, activity);
        }
    }

    /**
     * Stops the interval and clears both flags, so the next enqueue sees mDisposable null and
     * startAnimation false and starts a fresh interval.
     */
    private void cancel() {
        startAnimation = false;
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * Treats a red card or corner event as already seen when the cached event is for the same
     * match and the same teamSide and its total is not lower; e.g. cached total 5 on side 1 drops
     * a new total of 5 on side 1, while a total of 6 or side 2 passes.
     */
    private boolean checkRedRepetition(MatchEvent matchEvent, MatchEvent existsMatch) {
        if (null == existsMatch) {
            return false;
        }

        return matchEvent != null && matchEvent.matchId == existsMatch.matchId
                && matchEvent.totalCount <= existsMatch.totalCount && matchEvent.teamSide == existsMatch.teamSide;
    }

    /**
     * A pushed goal is a repeat when it is for the cached match and neither side is above the
     * cached score; e.g. cached 1-0 makes a push of 1-0 a repeat, while 2-0 or 1-1 is new. With no
     * cache entry nothing is a repeat.
     */
    private boolean checkRepetition(MatchScore matchScore, MatchScore pushMatchScore) {
        if (pushMatchScore != null) {
            if (matchScore.matchId == pushMatchScore.matchId && matchScore.hostScore <= pushMatchScore.hostScore
                    && matchScore.guestScore <= pushMatchScore.guestScore) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resets everything a popup changes (running animations, translation, alpha, scale, hidden
     * sections) so a pooled view starts from the layout's default state when the next popup takes
     * it.
     */
    private void clearView(View v) {
        View view = v.findViewById(R.id.iv_score_frame_type);
        if (view != null) {
            view.clearAnimation();
        }
        v.clearAnimation();
        v.setTranslationY(0);
        v.setAlpha(1);
        v.setScaleX(1);
        v.setScaleY(1);
        // the parts a popup hid are shown again, for the next popup that takes this view
        v.findViewById(R.id.iv_score_frame_hint).setVisibility(View.VISIBLE);
        v.findViewById(R.id.rl_score_frame_hint_container).setVisibility(View.VISIBLE);
        v.findViewById(R.id.rl_host_away_score_container).setVisibility(View.VISIBLE);
    }

    /**
     * Removes the popup after delay ms, unless addView has pushed it out or a newer popup has taken
     * the view by then.
     */
    private void removeLater(View view, long delay) {
        // A fresh token for each show; the timer below checks it to tell whether the view still
        // belongs to this popup.
        Object popup = new Object();
        shownPopups.put(view, popup);
        DeviceUtils.postDelayed(() -> {
            // The two-argument remove succeeds only while the view still maps to this token, so
            // after addView has dropped the entry or a later removeLater has stored a new token,
            // the delayed call changes nothing.
            if (shownPopups.remove(view, popup)) {
                viewList.remove(view);
                disappear(view);
            }
        }, delay);
    }

    /**
     * Fades the view to 0.2 alpha and shrinks it to 0.6 scale over duration ms, then detaches it
     * from rootView and recycles it.
     */
    private void disappear(final View v) {
        v.clearAnimation();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(v, "alpha", 1, 0.2F);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(v, "scaleX", 1, 0.6F);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(v, "scaleY", 1, 0.6F);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
        animatorSet.setDuration(duration);
        animatorSet.start();
        // End and cancel take the same path; viewAnimation is set to null after the first pass, so
        // a further callback for the same animation does not detach or recycle the view twice.
        animatorSet.addListener(new SimpleAnimationListener(v) {
            @Override
            public void onAnimationEnd(@Nullable Animator animation) {
                if (null != viewAnimation) {
                    clearView(viewAnimation);
                    rootView.removeView(viewAnimation);
                    mViewPool.recycle(viewAnimation);
                    viewAnimation = null;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (null != viewAnimation) {
                    clearView(viewAnimation);
                    rootView.removeView(viewAnimation);
                    mViewPool.recycle(viewAnimation);
                    viewAnimation = null;
                }
            }
        });
    }

    /**
     * Builds a corner popup from a pooled view; if the pool returns null the event is dropped with
     * no popup. The corner counts go into the score fields and the hint line gives the total.
     */
    private void executeCornerKickPopAnimation(MatchEvent bean) {
        if (bean == null) {
            return;
        }
        final View view = mViewPool.get();
        if (null != view) {
            TextView vsa_matchTimeTv = view.findViewById(R.id.vsa_matchTimeTv);
            TextView ivScoreFrameHint = view.findViewById(R.id.iv_score_frame_hint);
            TextView ivScoreFrameType = view.findViewById(R.id.iv_score_frame_type);
            TextView hostTeamNameTv = view.findViewById(R.id.hostTeamNameTv);
            ImageView ivIndicator1 = view.findViewById(R.id.iv_indicator_1);
            TextView vsaHostScoreTv = view.findViewById(R.id.vsaHostScoreTv);
            TextView guestTeamNameTv = view.findViewById(R.id.guestTeamNameTv);
            ImageView ivIndicator2 = view.findViewById(R.id.iv_indicator_2);
            TextView vsaGuestScoreTv = view.findViewById(R.id.vsaGuestScoreTv);

            int match_language = Constants.ScoreSetConstant.Companion.getMatch_language();
            initSetting(view);

            // teamSide 1 lights the host indicator; any other value lights the guest indicator.
            ivIndicator1.setVisibility(bean.teamSide == 1 ? View.VISIBLE : View.INVISIBLE);
            ivIndicator2.setVisibility(bean.teamSide == 1 ? View.INVISIBLE : View.VISIBLE);

            // The hint shows the combined corner count; getBigText enlarges its last two
            // characters, here the corner word.
            ivScoreFrameHint.setText(getBigText("全场第 " + (bean.hostCount + bean.guestCount) + " 粒 角球"));
            ((TextView) view.findViewById(R.id.iv_score_frame_hint_type)).setText("");
            ivScoreFrameType.setBackgroundResource(R.mipmap.icon_jiaoq_2);
            ivScoreFrameType.setText("");
            /** 比分 */
            vsaHostScoreTv.setText(String.valueOf(bean.hostCount));
            vsaGuestScoreTv.setText(String.valueOf(bean.guestCount));
            /** 队名 */
            hostTeamNameTv.setText(Utils.getName(match_language, bean.hostTeamName, bean.hostTeamNameEn, bean.hostTeamNameZht, 1, 1));
            guestTeamNameTv.setText(Utils.getName(match_language, bean.guestTeamName, bean.guestTeamNameEn, bean.guestTeamNameZht, 1, 1));
            //时间
            AnimationViewUtils.setTime(bean.matchTime, bean.timeExtra, vsa_matchTimeTv);

            // The view is attached before the entry animation starts; removeLater is scheduled
            // before addView, since addView may trim this popup's own view out of the list and
            // needs a shownPopups entry to cancel.
            rootView.addView(view);
            AnimationViewUtils.startEntryAnimator(view, ivScoreFrameType, false, activity, bean.matchId, 1);
            // 3秒钟后，移除动画
            removeLater(view, 3000);
            addView(view);
        }
    }

    /**
     * Fills a pooled view with a goal: the goal icon, the scoring side's indicator, team names in
     * the chosen language, both scores and the match time, then attaches the view and starts its
     * entry animation.
     */
    private void footballScore(MatchScore matchScore, boolean isHost, View view) {
        TextView vsa_matchTimeTv = view.findViewById(R.id.vsa_matchTimeTv);
        TextView iv_score_frame_hint = view.findViewById(R.id.iv_score_frame_hint);
        TextView iv_score_frame_type = view.findViewById(R.id.iv_score_frame_type);
        TextView hostTeamNameTv = view.findViewById(R.id.hostTeamNameTv);
        ImageView ivIndicator1 = view.findViewById(R.id.iv_indicator_1);
        TextView vsaHostScoreTv = view.findViewById(R.id.vsaHostScoreTv);
        TextView guestTeamNameTv = view.findViewById(R.id.guestTeamNameTv);
        ImageView ivIndicator2 = view.findViewById(R.id.iv_indicator_2);
        TextView vsaGuestScoreTv = view.findViewById(R.id.vsaGuestScoreTv);

        ImageView ivScoreTankuangLine = view.findViewById(R.id.iv_score_tankuang_line);
        // The divider drawable is resolved against activityRecord, so it follows the activity the
        // overlay now sits in.
        ivScoreTankuangLine.setBackground(ColorResolver.getDrawable(activityRecord, R.drawable.saishi_fenggexian));

        // Called before the goal-specific fields are set, so the settings panel of the first popup
        // and the cleared tag are in place whichever popup type comes first.
        initSetting(view);
        TextView iv_score_frame_hint_type = view.findViewById(R.id.iv_score_frame_hint_type);
        iv_score_frame_hint_type.setText("");
        iv_score_frame_type.setBackgroundResource(R.mipmap.icon_jinqiu);
        iv_score_frame_type.setText("");

        // isHost picks which single indicator is visible; the other stays INVISIBLE rather than
        // GONE, which keeps its space in the layout.
        ivIndicator1.setVisibility(isHost ? View.VISIBLE : View.INVISIBLE);
        ivIndicator2.setVisibility(isHost ? View.INVISIBLE : View.VISIBLE);

        if (matchScore != null) {
            /** 队名 */
            int match_language = Constants.ScoreSetConstant.Companion.getMatch_language();
            hostTeamNameTv.setText(Utils.getName(match_language, matchScore.hostTeamName, matchScore.hostTeamNameEn, matchScore.hostTeamNameZht, 1, 1));
            guestTeamNameTv.setText(Utils.getName(match_language, matchScore.guestTeamName, matchScore.guestTeamNameEn, matchScore.guestTeamNameZht, 1, 1));
            vsaHostScoreTv.setText(String.valueOf(matchScore.hostScore));
            vsaGuestScoreTv.setText(String.valueOf(matchScore.guestScore));
            //时间
            AnimationViewUtils.setTime(matchScore.matchTime, matchScore.timeExtra, vsa_matchTimeTv);
            // The hint line is hidden for goals. clearView shows it again before the view is pooled.
            iv_score_frame_hint.setVisibility(View.GONE);
        }

        rootView.addView(view);
        AnimationViewUtils.startEntryAnimator(view, iv_score_frame_type, true, activity, matchScore.matchId, 1);
    }

    /**
     * Enlarges the last two characters by 1.4x; e.g. for "全场第 3张" the span covers "3张". A text
     * shorter than two characters would give a negative start, and every caller passes a longer
     * text.
     */
    private Spannable getBigText(String text) {
        int start = text.length() - 2;
        int end = text.length();
        Spannable span = new SpannableString(text);
        span.setSpan(new RelativeSizeSpan(1.4f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Returns null on an empty queue; synchronized with addPopAnimation.
     */
    private synchronized PopAnimationBean getPopAnimation() {
        return popAnimationBeans.isEmpty() ? null : popAnimationBeans.poll();
    }

    /**
     * Returns the cached football score, or null when there is no entry or the weak reference has
     * been cleared.
     */
    private MatchScore getPushScore(int matchId) {
        WeakReference<MatchScore> ref = matchMap.get(matchId);
        if (ref != null) {
            return ref.get();
        } else {
            return null;
        }
    }

    /**
     * Maps a tennis game point to a small rank: null or empty gives 0, any string containing "A"
     * gives 4, "15" gives 1, "30" gives 2, "40" gives 3, and other numbers pass through, e.g. "0"
     * stays 0.
     */
    private int getTennisGameCore(String gameScore) {
        int value = 0;

        if (!TextUtils.isEmpty(gameScore)) {
            if (gameScore.contains("A")) {
                value = 4;
            } else {
                // A string that is not empty, has no "A" and is not an integer makes
                // Integer.valueOf throw NumberFormatException, which this method does not catch.
                value = Integer.valueOf(gameScore);

                if (value == 15) {
                    value = 1;
                } else if (value == 30) {
                    value = 2;
                } else if (value == 40) {
                    value = 3;
                }
            }
        }

        return value;
    }

    /**
     * Set after the first popup is built, so only the first popup of this helper instance carries
     * the settings panel.
     */
    private boolean hasShowHint = false;
    /**
     * Prepares the hint header and settings panel of a popup view; views whose layout lacks either
     * section are left untouched.
     */
    private void initSetting(View view) {
        RelativeLayout rl_hint_top_layout = view.findViewById(R.id.rl_hint_top_layout);
        RelativeLayout rl_setting_layout = view.findViewById(R.id.rl_setting_layout);
        if (rl_setting_layout == null || rl_hint_top_layout == null) {
            return;
        }
        Selector selectorType = view.findViewById(R.id.selector_type);
        // Position 0 is "开" and 1 is "关"; the initial choice is set without firing the item
        // listener.
        selectorType.setItems(R.layout.item_selector_new, "开", "关");
        // 任一提醒开启时选中“开”（0），否则选中“关”（1）
        selectorType.setSelectItemNoAction(SpHelper.getBoolean("FOOTBALL_GOAL_VOICE", Constants.ScoreSetConstant.Companion.getGoal_voice()) ||
                SpHelper.getBoolean("FOOTBALL_GOAL_VIBRATION", Constants.ScoreSetConstant.Companion.getGoal_vibration()) ||
                SpHelper.getBoolean("FOOTBALL_RED_VOICE", Constants.ScoreSetConstant.Companion.getRed_voice()) ||
                SpHelper.getBoolean("f_cornerkick_warn", false) ||
                SpHelper.getBoolean("FOOTBALL_RED_VIBRATION", Constants.ScoreSetConstant.Companion.getRed_vibration()) ? 0 : 1);
        // The plain popup background, no panel, null tag and no header click are the defaults for
        // every popup after the first.
        rl_hint_top_layout.setBackground(ColorResolver.getDrawable(activityRecord, R.drawable.img_pop_img));
        rl_setting_layout.setVisibility(View.GONE);
        view.setTag(null);
        rl_hint_top_layout.setOnClickListener(null);
        // The first popup gets the two-part dialog background, a visible settings panel and a
        // non-null tag that marks it as the popup carrying the panel.
        if (!hasShowHint) {
            rl_hint_top_layout.setBackground(ColorResolver.getDrawable(activityRecord, R.drawable.img_hint_dialog_top));
            rl_setting_layout.setBackground(ColorResolver.getDrawable(activityRecord, R.drawable.img_hint_dialog_bottom));
            rl_setting_layout.setVisibility(View.VISIBLE);
            view.setTag(new Object());
            // Choosing a position writes FOOTBALL_GOAL_VIBRATION, FOOTBALL_RED_VOICE and
            // FOOTBALL_RED_VIBRATION to whether "开" was picked; startAnimation reads these keys
            // again before the next popup.
            selectorType.setOnItemClickListener(new Selector.OnItemClickListener() {
                @Override
                public void onItem(int position) {
                    SpHelper.put("FOOTBALL_GOAL_VIBRATION", position == 0);
                    SpHelper.put("FOOTBALL_RED_VOICE", position == 0);
                    SpHelper.put("FOOTBALL_RED_VIBRATION", position == 0);
                }
            });
            // Opens the football reminder settings screen from the activity given to the
            // constructor.
            view.findViewById(R.id.ll_setting_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ScoreFootballSetActivity.class);
                    activity.startActivity(intent);
                }
            });
            // Gives the header a click listener that does nothing, so a tap on it has no effect
            // for this popup.
            rl_hint_top_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
        hasShowHint = true;
    }

    /**
     * 按间隔时间依次播放队列中的弹窗动画
     *
     * @param delayMillis 间隔毫秒数
     */
    private void interval(long delayMillis) {
        // Set before subscribing so that enqueue calls made before onSubscribe runs already see
        // the interval as running.
        startAnimation = true;
        ApiObservable.interval(delayMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Stored so cancel can dispose the ticker, whether it is triggered by an
                        // error, an empty queue or completion.
                        mDisposable = disposable;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        cancel();
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // An empty queue ends the interval through onComplete and cancel; each
                        // non-empty tick shows at most one popup, so popups are spaced by the
                        // interval delay.
                        if (popAnimationBeans.isEmpty()) {
                            onComplete();
                        } else {
                            startAnimation();
                        }
                    }

                    @Override
                    public void onComplete() {
                        cancel();
                    }
                });
    }

    /**
     * True when any match in the football score cache or the red card cache is followed by the
     * current user or device.
     */
    private boolean isContainAtt() {
        for (Integer id : matchMap.keySet()) {
            if (isContainsAttFootball(id, 1)) {
                return true;
            }
        }

        for (Integer id : matchRedcards.keySet()) {
            if (isContainsAttFootball(id, 1)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Logged-in users are looked up by user id with a null device id; otherwise the device id is
     * passed with a null user id.
     */
    private boolean isContainsAttFootball(int matchId, int matchType) {
        UserInfo user = UserManager.getUserInfo();
        String userId = null;
        String deviceId = null;
        if (user != null) {
            userId = String.valueOf(UserManager.getUserId());
        } else {
            deviceId = DeviceUtils.getDeviceId();
        }
        return AttentionDao.isAttention(userId, deviceId, String.valueOf(matchId), matchType);
    }

    /**
     * Reports whether the top task's top activity is FootballMatchActivity; an empty task list or
     * a SecurityException gives false.
     */
    private boolean isFootballActivityTop(Context context) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
            if (runningTaskInfos.size() > 0) {
                String topActivityClassName = runningTaskInfos.get(0).topActivity.getClassName();
                return FootballMatchActivity.class.getName().equals(topActivityClassName);
            }
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Compares the class of ActivityStack's top activity with the top component of the running
     * task; an empty task list or a SecurityException gives false.
     */
    private boolean isMainActivityTop(Context context) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
            if (runningTaskInfos.size() > 0) {
                ComponentName topComponent = runningTaskInfos.get(0).topActivity;
                System.out.println("isMainActivityTop-->topComponent:" + topComponent.getClassName());
                System.out.println("isMainActivityTop-->loadMainActivity:" + AppState.getInstance().getAppConfig().getMainActivityName());
                Activity currentActivity = ActivityStack.getTopActivity();
                System.out.println("isMainActivityTop-->topActivity:" + currentActivity.getClass().getName());
                return currentActivity.getClass().getName().equals(topComponent.getClassName());
            }
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return false;
    }



    /**
     * Vibrates only when the f_cornerkick_warn preference is set; the corner sound plays on every
     * call.
     */
    private void playCornerVibratorORSound(MatchEvent match) {
        if (SpHelper.getBoolean("f_cornerkick_warn", false)) {
            AnimationViewUtils.startVibrator();
        }
        AnimationViewUtils.startRing(R.raw.f_goal_corners);
    }

    /**
     * A sound id of 0 for the chosen voice type means no sound is played; vibration follows
     * goalVibration alone.
     */
    private void playFootballVibratorORSound(MatchScore match, boolean isHost) {
        if (goalVibration) {
            AnimationViewUtils.startVibrator();
        }
        int soundRes = AnimationViewUtils.getScoreVoiceByType(goalVoice);
        if (soundRes != 0) {
            AnimationViewUtils.startRing(soundRes);
        }
    }

    /**
     * Sound and vibration are switched independently by the two red card settings read in
     * startAnimation.
     */
    private void playYellowAndRedVibratorORSound(MatchEvent match) {
        if (redVibration) {
            AnimationViewUtils.startVibrator();
        }
        if (redVoice) {
            AnimationViewUtils.startRing(R.raw.f_goal_redcard);
        }
    }

    /**
     * Plays the next queued popup; the bean is polled before the foreground and full-screen
     * checks, so a bean taken while the app is in the background or full screen is dropped, not
     * kept for a later tick.
     */
    private void startAnimation() {
        PopAnimationBean bean = getPopAnimation();

        if (!AppState.isAppForeground()) {
            return;
        }

        if (AnimationViewUtils.isFullScreen()) {
            return;
        }

        if (bean != null) {
            try {
                // Settings are read again for every popup, so changes made in the settings screen
                // or the first popup's selector take effect at the next tick.
                goalVoice = SpHelper.getString("FOOTBALL_GET_SCORE_VOICE_TYPE", "Voice_Default");
                goalVibration = SpHelper.getBoolean("FOOTBALL_GOAL_VIBRATION", Constants.ScoreSetConstant.Companion.getGoal_vibration());
                redVoice = SpHelper.getBoolean("FOOTBALL_RED_VOICE", Constants.ScoreSetConstant.Companion.getRed_voice());
                redVibration = SpHelper.getBoolean("FOOTBALL_RED_VIBRATION", Constants.ScoreSetConstant.Companion.getRed_vibration());

                Object object = bean.data;
                if (object instanceof MatchScore) {
                    MatchScore score = (MatchScore) bean.data;
                    // A popup rejected by judgeUnAttFootballShow is already off the queue and
                    // plays neither view nor sound.
                    if (!judgeUnAttFootballShow(score.getMatchId())) {
                        return;
                    }

                    executeFootballScorePopAnimation(score, bean.isHost);
                    playFootballVibratorORSound(score, bean.isHost);
                } else if (object instanceof MatchEvent) {
                    // Red cards (22) and corners (23) pop up. A MatchEvent of any other eventType is
                    // dequeued here and dropped without a popup.
                    if (((MatchEvent) object).eventType == 22) {
                        if (!judgeUnAttFootballShow(((MatchEvent) object).getMatchId())) {
                            return;
                        }

                        executeYellowAndRedPopAnimation((MatchEvent) bean.data);
                        playYellowAndRedVibratorORSound((MatchEvent) bean.data);
                    } else if (((MatchEvent) object).eventType == 23) {
                        if (!judgeUnAttFootballShow(((MatchEvent) object).getMatchId())) {
                            return;
                        }

                        executeCornerKickPopAnimation((MatchEvent) bean.data);
                        playCornerVibratorORSound((MatchEvent) bean.data);
                    }
                }
            } catch (Exception e) {
                // Any exception thrown while building or sounding a popup is printed and
                // swallowed, so the interval keeps ticking.
                e.printStackTrace();
            }

        }
    }

    /**
     * Caches the baseball score for the match; the cached object is the same one whose total is
     * set on the next line, so the entry sees that total. Sound and vibration follow only when
     * isPlay is true.
     */
    public void baseballScore(MatchScore matchScore, boolean isPlay) {
        matchBaseball.put(matchScore.getMatchId(), new WeakReference<>(matchScore));
        matchScore.setTotalScore(matchScore.getHostScore() + matchScore.getGuestScore());

        if (!isPlay) {
            return;
        }

        if (Constants.ScoreBaseballSet.Companion.getScore_voice()) {
            AnimationViewUtils.startRing(R.raw.t_goal_def);
        }
        if (Constants.ScoreBaseballSet.Companion.getScore_vibration()) {
            AnimationViewUtils.startVibrator();
        }
    }

    /**
     * 将棒球的比分与局数合成一个可比较的值，负数按 0 计
     */
    public int baseballScoreCovert(int currentDisk, int teamScore) {
        int sum = 0;

        if (currentDisk < 0) {
            currentDisk = 0;
        }

        if (teamScore < 0) {
            teamScore = 0;
        }

        // Puts team score in the thousands and the disk value below; e.g. team score 3 and disk 5
        // give 3005, and both -1 give 0. A disk of 1000 or more would spill into the team part.
        sum = teamScore * 1000 + currentDisk;
        return sum;
    }

    /**
     * 篮球比分逻辑
     */
    public void basketballScore(MatchScore matchScore, boolean isPlay) {
        // Caches the basketball score; the basketball voice and vibration preferences default to
        // on when unset.
        matchScore.setTotalScore(matchScore.getHostScore() + matchScore.getGuestScore());

        matchBasketball.put(matchScore.getMatchId(), new WeakReference<>(matchScore));

        if (!isPlay) {
            return;
        }

        if (SpHelper.getBoolean("BASKET_GOAL_VOICE_basket", true)) {
            AnimationViewUtils.startRing(R.raw.b_goal_def);
        }
        if (SpHelper.getBoolean("BASKET_GOAL_VIBRATION_basket", true)) {
            AnimationViewUtils.startVibrator();
        }
    }

    /**
     * Handles a corner push: totals the corners, drops a repeat, caches the event and, if allowed,
     * queues a corner popup. The event is cached even when isPlay is false or a later check
     * suppresses the popup.
     */
    public void cornersNotify(MatchEvent matchEvent, boolean isPlay) {
        // totalCount is set before the repeat check because checkRedRepetition compares it against
        // the cached event.
        matchEvent.totalCount = matchEvent.hostCount + matchEvent.guestCount;

        SoftReference<MatchEvent> ref = matchCorners.get(matchEvent.matchId);
        if (ref != null) {
            if (checkRedRepetition(matchEvent, ref.get())) {
                return;
            }
        }

        matchCorners.put(matchEvent.matchId, new SoftReference<>(matchEvent));

        if (!isPlay) {
            return;
        }

        if (AnimationViewUtils.isFullScreen()) {
            return;
        }

        // Reminder scope: 1 limits popups to followed matches and 2 suppresses them all; any other
        // value lets every match through.
        int matchFocusSet = Constants.ScoreSetConstant.Companion.getFootball_match_remaind();
        boolean noPlay = (matchFocusSet == 1 && !isContainsAttFootball(matchEvent.matchId, 1)) || matchFocusSet == 2;

        if (noPlay) {
            return;
        }
        // A corner popup also needs the corner warning setting; goals use the goal popup setting
        // and red cards the red card popup setting.
        boolean cornerKickWarn = Constants.ScoreSetConstant.Companion.getFootball_cornerkick_warn();
        if (!cornerKickWarn) {
            return;
        }

        if (openAnimation) {
            addPopAnimation(new PopAnimationBean(matchEvent, System.currentTimeMillis()));
            // Starts the ticker only if none is running; otherwise the running interval picks up
            // the new bean on a later tick.
            if (mDisposable == null && !startAnimation) {
                interval(INTERVAL_TIME);
            }
        }
    }

    /**
     * Reconciles one sport's cache with a refreshed list. For items with status 2 it compares list
     * scores with the cache and updates it, it drops cached items whose status is not 2, and it
     * prunes cached ids missing from the status 2 set.
     */
    public void dataRefreshSycn(CopyOnWriteArrayList<ListItem> mList, int matchModuleType) {
        long currentTime = System.currentTimeMillis();
        // True when the previous refresh was less than 66 seconds ago; only then can a football
        // score found to have changed here raise a popup.
        boolean isSycn = (currentTime - lastSycnTime) < (1000 * 66);
        if (!mList.isEmpty()) {
            // Module type 1 selects football, 2 basketball, 5 tennis and 3 baseball; any other
            // type falls back to the football map.
            Map<Integer, WeakReference<MatchScore>> pushScoreMap = matchMap;
            if (matchModuleType == 1) {
                pushScoreMap = matchMap;
            } else if (matchModuleType == 2) {
                pushScoreMap = matchBasketball;
            }else if (matchModuleType == 5) {
                pushScoreMap = matchTennisball;
            }else if (matchModuleType == 3) {
                pushScoreMap = matchBaseball;
            }

            // Collects the ids of items with status 2, used afterwards to prune cache entries for
            // matches that are not in that set.
            Set<Integer> liveMatchIds = new HashSet<>();
            for (ListItem listBean : mList) {
                if (listBean instanceof MatchScheduleListItemBean) {
                    MatchScheduleListItemBean matchInfo = (MatchScheduleListItemBean) listBean;

                    int matchId = matchInfo.getMatchId();
                    // Cached match: compare and maybe report a change. Uncached match with status
                    // 2: seed the cache without sound or popup.
                    if (pushScoreMap.containsKey(matchId)) {
                        if (matchInfo.getStatus() == 2) {
                            liveMatchIds.add(matchId);

                            int homeScore = 0;
                            int awayScore = 0;

                            // Tennis and baseball scores are folded into one comparable number, so
                            // a change in game, disk or team score counts as a change; other
                            // sports use the team score directly.
                            if(matchModuleType == 5){
                                homeScore = tennisScoreCovert(matchInfo.getHostGameScore(), matchInfo.getHostCurrentDisk(), matchInfo.getHostTeamScore());
                            }else if(matchModuleType == 3){
                                homeScore = baseballScoreCovert(matchInfo.getHostCurrentDisk(), matchInfo.getHostTeamScore());
                            }else{
                                homeScore = matchInfo.getHostTeamScore();
                            }

                            if(matchModuleType == 5){
                                awayScore = tennisScoreCovert(matchInfo.getGuestGameScore(), matchInfo.getGuestCurrentDisk(),
                                        matchInfo.getGuestTeamScore());
                            }else if(matchModuleType == 3) {
                                awayScore = baseballScoreCovert(matchInfo.getGuestCurrentDisk(), matchInfo.getGuestTeamScore());
                            }else{
                                awayScore = matchInfo.getGuestTeamScore();
                            }

                            // 1 means the host score rose over the cache, 2 the guest score rose,
                            // 0 no rise; the host is checked first, so when both rose the result
                            // is 1.
                            int teamType = judgeTotalScoreRecord(homeScore, awayScore, matchId, matchModuleType, false);


                            if (teamType > 0) {
                                MatchScore score = new MatchScore(awayScore, homeScore, matchInfo.getMatchId(),
                                        teamType == 1, awayScore + homeScore);
                                if (matchModuleType == 1) {
                                    // Football can queue a popup here when isSycn is true; the
                                    // other sports pass isPlay false, so they only update their
                                    // caches.
                                    footballScore(score, score.isHost(), isSycn);
                                } else if(matchModuleType ==  2) {
                                    basketballScore(score, false);
                                }else if(matchModuleType == 5) {
                                    tennisScore(score, false);
                                }else if(matchModuleType == 3) {
                                    baseballScore(score, false);
                                }
                            }
                        } else {
                            // A cached match whose item does not have status 2 leaves the cache,
                            // so it cannot be compared again.
                            pushScoreMap.remove(matchId);
                        }
                    } else {
                        if (matchInfo.getStatus() == 2) {
                            liveMatchIds.add(matchId);

                            int homeScore = 0;
                            int awayScore = 0;
                            if(matchModuleType == 5){
                                homeScore = tennisScoreCovert(matchInfo.getHostGameScore(), matchInfo.getHostCurrentDisk(), matchInfo.getHostTeamScore());
                            }else if(matchModuleType == 3){
                                homeScore = baseballScoreCovert(matchInfo.getHostCurrentDisk(), matchInfo.getHostTeamScore());
                            }else{
                                homeScore = matchInfo.getHostTeamScore();
                            }

                            if(matchModuleType == 5){
                                awayScore = tennisScoreCovert(matchInfo.getGuestGameScore(), matchInfo.getGuestCurrentDisk(),
                                        matchInfo.getGuestTeamScore());
                            }else if(matchModuleType == 3) {
                                awayScore = baseballScoreCovert(matchInfo.getGuestCurrentDisk(), matchInfo.getGuestTeamScore());
                            }else{
                                awayScore = matchInfo.getGuestTeamScore();
                            }

                            // Seeded with isHost false; footballScore stores it with isPlay false,
                            // so it only becomes the baseline for later comparisons.
                            MatchScore score = new MatchScore(awayScore,
                                    homeScore, matchInfo.getMatchId(), false, awayScore
                                    + homeScore);

                            if (matchModuleType == 1) {
                                footballScore(score, score.isHost(), false);
                            } else if(matchModuleType ==  2) {
                                basketballScore(score, false);
                            }else if(matchModuleType ==  5) {
                                tennisScore(score, false);
                            }else if(matchModuleType ==  3) {
                                baseballScore(score, false);
                            }
                        }
                    }
                }
            }

            // Pruning is skipped when no item had status 2, so a list without such items leaves
            // the cache as it is.
            if (!liveMatchIds.isEmpty() && !pushScoreMap.isEmpty()) {
                List<Integer> removeIds = new ArrayList<>();

                // Ids are collected before removal so that the key set is not changed while it is
                // being iterated, which would throw ConcurrentModificationException.
                Set<Integer> set = pushScoreMap.keySet();
                for (Integer id : set) {
                    if (!liveMatchIds.contains(id)) {
                        removeIds.add(id);
                    }
                }

                if (!removeIds.isEmpty()) {
                    for (Integer removeId : removeIds) {
                        pushScoreMap.remove(removeId);
                    }
                    removeIds.clear();
                }

                // For football the red card cache is pruned against the same id set; the corner
                // cache is not pruned here and is cleared through removeCorners.
                if (1 == matchModuleType) {
                    Set<Integer> redcardIds = matchRedcards.keySet();
                    for (Integer id : redcardIds) {
                        if (!liveMatchIds.contains(id)) {
                            removeIds.add(id);
                        }
                    }
                    for (Integer removeId : removeIds) {
                        matchRedcards.remove(removeId);
                    }

                    removeIds.clear();
                }
            }

            liveMatchIds.clear();
        }

        // Stamped whether or not the list was empty, so an empty refresh still restarts the 66
        // second window.
        lastSycnTime = System.currentTimeMillis();
    }

    /**
     * Shows a goal popup for 5 seconds and re-caches the score; a null bean or an empty pool shows
     * nothing.
     */
    public void executeFootballScorePopAnimation(MatchScore bean, boolean isHost) {
        if (bean == null) {
            return;
        }
        final View view = mViewPool.get();
        if (null != view) {
            footballScore(bean, isHost, view);
            // Re-caching the score that is being shown keeps it as the baseline for
            // checkRepetition and judgeTotalScoreRecord.
            matchMap.put(bean.matchId, new WeakReference<>(bean));
            // 5秒钟后，移除动画
            removeLater(view, 5000);
            addView(view);
        }
    }

    /**
     * Shows a red card or event popup for 3 seconds; tapping its header opens the match detail.
     */
    public void executeYellowAndRedPopAnimation(MatchEvent bean) {
        if (bean == null) {
            return;
        }
        final View view = mViewPool.get();
        if (null != view) {
            TextView vsa_matchTimeTv = view.findViewById(R.id.vsa_matchTimeTv);
            RelativeLayout rl_score_frame_hint_container = view.findViewById(R.id.rl_score_frame_hint_container);
            TextView iv_score_frame_hint = view.findViewById(R.id.iv_score_frame_hint);
            TextView iv_score_frame_hint_type = view.findViewById(R.id.iv_score_frame_hint_type);
            TextView iv_score_frame_type = view.findViewById(R.id.iv_score_frame_type);
            RelativeLayout rl_host_away_score_container = view.findViewById(R.id.rl_host_away_score_container);
            TextView hostTeamNameTv = view.findViewById(R.id.hostTeamNameTv);
            ImageView ivIndicator1 = view.findViewById(R.id.iv_indicator_1);
            TextView vsaHostScoreTv = view.findViewById(R.id.vsaHostScoreTv);
            TextView guestTeamNameTv = view.findViewById(R.id.guestTeamNameTv);
            ImageView ivIndicator2 = view.findViewById(R.id.iv_indicator_2);
            TextView vsaGuestScoreTv = view.findViewById(R.id.vsaGuestScoreTv);

            initSetting(view);

            ivIndicator1.setVisibility(bean.teamSide == 1 ? View.VISIBLE: View.INVISIBLE);
            ivIndicator2.setVisibility(bean.teamSide == 1 ? View.INVISIBLE: View.VISIBLE);

            // eventType 22 swaps the score row for the hint row ("全场第 N张" with "红牌"); any other
            // type shows the host and guest counts instead. clearView restores both rows before
            // the view goes back to the pool.
            if (bean.eventType == 22) {
                rl_score_frame_hint_container.setVisibility(View.VISIBLE);
                rl_host_away_score_container.setVisibility(View.GONE);
                iv_score_frame_type.setBackgroundResource(R.mipmap.icon_hp_2);
                iv_score_frame_hint.setText(getBigText("全场第 " + (bean.hostCount + bean.guestCount) + "张"));
                iv_score_frame_hint_type.setText("红牌");
            } else {
                rl_score_frame_hint_container.setVisibility(View.GONE);
                rl_host_away_score_container.setVisibility(View.VISIBLE);
                /** 比分 */
                vsaHostScoreTv.setText(String.valueOf(bean.hostCount));
                vsaGuestScoreTv.setText(String.valueOf(bean.guestCount));
            }

            /** 队名 */
            int match_language = Constants.ScoreSetConstant.Companion.getMatch_language();
            hostTeamNameTv.setText(Utils.getName(match_language, bean.hostTeamName, bean.hostTeamNameEn, bean.hostTeamNameZht, 1, 1));
            guestTeamNameTv.setText(Utils.getName(match_language, bean.guestTeamName, bean.guestTeamNameEn, bean.guestTeamNameZht, 1, 1));
            //时间
            AnimationViewUtils.setTime(bean.matchTime, bean.timeExtra, vsa_matchTimeTv);

            rootView.addView(view);
            AnimationViewUtils.startEntryAnimator(view, iv_score_frame_type, false, activity, bean.matchId, 1);
            // 3秒钟后，移除动画
            removeLater(view, 3000);
            addView(view);

            // Set after initSetting, so it replaces the empty header listener that initSetting
            // puts on the first popup.
            view.findViewById(R.id.rl_hint_top_layout).setOnClickListener(new SafeClickListener() {
                @Override
                public void onMultiClick(View v) {
                    MatchRouter.toMatchDetail(activity, bean.matchId, 1);
                }
            });
        }
    }

    /**
     * Entry point for a football goal: drops repeats, caches the score, then queues a popup only
     * when isPlay is true, the screen is not full screen, the reminder scope admits the match and
     * goal popups are enabled.
     */
    @SuppressLint("InflateParams")
    public void footballScore(MatchScore matchScore, boolean isHost, boolean isPlay) {
        matchScore.setTotalScore(matchScore.getHostScore() + matchScore.getGuestScore());
        // The repeat check runs before caching, so a repeated push leaves the cached score
        // untouched.
        if (checkRepetition(matchScore, getPushScore(matchScore.matchId))) {
            return;
        }
        // Cached even when a later check stops the popup, so comparisons use the newest score.
        matchMap.put(matchScore.getMatchId(), new WeakReference<>(matchScore));

        if (!isPlay) {
            return;
        }

        if (AnimationViewUtils.isFullScreen()) {
            return;
        }

        // Same reminder scope rule as corners and red cards: 1 needs a followed match and 2 blocks
        // everything.
        int matchFocusSet = Constants.ScoreSetConstant.Companion.getFootball_match_remaind();
        boolean noPlay = (matchFocusSet == 1 && !isContainsAttFootball(matchScore.matchId, 1)) || matchFocusSet == 2;

        if (noPlay) {
            return;
        }
        boolean scorePopup = Constants.ScoreSetConstant.Companion.getGoal_popups();

        if (!scorePopup) {
            return;
        }

        // The queued bean keeps isHost, which later decides which side's indicator the popup
        // lights.
        if (openAnimation) {
            addPopAnimation(new PopAnimationBean(matchScore, System.currentTimeMillis(), isHost));
            if (mDisposable == null && !startAnimation) {
                interval(INTERVAL_TIME);
            }
        }
    }

    /**
     * Returns the cached corner counts, or null when there is no entry or the soft reference has
     * been cleared.
     */
    public CornerScore  getCorners(int matchId) {
        CornerScore corners = null;
        SoftReference softReference = matchCorners.get(matchId);
        MatchEvent matchEvent = null;

        if (softReference != null) {
            matchEvent = (MatchEvent) softReference.get();
        }

        if (matchEvent != null) {
            corners = new CornerScore(matchEvent.getHostCount(), matchEvent.getGuestCount());
        }

        return corners;
    }

    /**
     * Returns 1 when homeScore is above the cached host corner count, else 2 when awayScore is
     * above the guest count, else 0; with no usable cache entry the result is 0.
     */
    public int judgeCornersTotalScore(int homeScore, int awayScore, int matchId) {
        MatchEvent cornerEvent = null;
        SoftReference ref = matchCorners.get(matchId);

        if (ref != null) {
            cornerEvent = (MatchEvent) ref.get();
        }

        if (cornerEvent != null) {
            if (homeScore > cornerEvent.getHostCount()) {
                return 1;
            }

            if (awayScore > cornerEvent.getGuestCount()) {
                return 2;
            }
        }

        return 0;
    }

    /**
     * Returns true when nothing usable is cached for the match. It returns false only when the
     * cached total is at least total. Unknown types also return true.
     */
    public boolean judgeTotalScore(int total, int matchId, int matchType, boolean isRedcard) {
        // Example: a cached total of 2 makes total 3 return true and total 2 return false; a
        // missing or cleared entry falls through to true.
        if (matchType == 1) {
            if (isRedcard) {
                SoftReference ref = matchRedcards.get(matchId);

                if (ref != null) {
                    MatchEvent data = (MatchEvent) ref.get();
                    if (data != null) {
                        if (data.totalCount < total) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            } else {
                try {
                    WeakReference<MatchScore> ref = matchMap.get(matchId);
                    if (ref != null) {
                        MatchScore pushScore = ref.get();
                        if (pushScore != null) {
                            if (pushScore.totalScore < total) {
                                return true;
                            } else {
                                return false;
                            }
                        }
                    }
                } catch (Exception e) {
                    // An exception during the football lookup is printed and the method goes on to
                    // return true.
                    e.printStackTrace();
                }
            }
        } else if (matchType == 2) {
            WeakReference<MatchScore> ref = matchBasketball.get(matchId);
            MatchScore pushScore = ref == null ? null : ref.get();

            if (pushScore != null) {
                if (pushScore.totalScore < total) {
                    return true;
                } else {
                    return false;
                }
            }
        } else if (matchType == 5) {
            WeakReference<MatchScore> ref = matchTennisball.get(matchId);
            MatchScore pushScore = ref == null ? null : ref.get();

            if (pushScore != null) {
                if (pushScore.totalScore < total) {
                    return true;
                } else {
                    return false;
                }
            }
        } else if (matchType == 3) {
            WeakReference<MatchScore> ref = matchBaseball.get(matchId);
            MatchScore pushScore = ref == null ? null : ref.get();

            if (pushScore != null) {
                if (pushScore.totalScore < total) {
                    return true;
                } else {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Example: a cached 1-0 with homeScore 2 returns 1; with homeScore 1 and awayScore 1 it
     * returns 2; with 1-0 again it returns 0. A missing or cleared entry, or an unknown type,
     * returns 0.
     */
    public int judgeTotalScoreRecord(int homeScore, int awayScore, int matchId, int matchType, boolean isRedcard) {
        MatchScore pushScore = null;
        WeakReference ref = null;

        if (matchType == 1) {
            // For red cards the host and guest counts of the cached event are compared; a missing
            // or cleared entry returns 0 without looking at the score caches.
            if (isRedcard) {
                SoftReference redcardRef = matchRedcards.get(matchId);
                if (redcardRef != null) {
                    MatchEvent data = (MatchEvent) redcardRef.get();
                    if (data != null) {
                        if (homeScore > data.getHostCount()) {
                            return 1;
                        } else if (awayScore > data.getGuestCount()) {
                            return 2;
                        }
                        return 0;
                    }
                }
                return 0;
            } else {
                ref = matchMap.get(matchId);
                if (ref != null) {
                    pushScore = (MatchScore) ref.get();
                }
            }
        } else if (matchType == 2) {
            ref = matchBasketball.get(matchId);
            if (ref != null) {
                pushScore = (MatchScore) ref.get();
            }
        } else if (matchType == 5) {
            ref = matchTennisball.get(matchId);
            if (ref != null) {
                pushScore = (MatchScore) ref.get();
            }
        } else if (matchType == 3) {
            ref = matchBaseball.get(matchId);
            if (ref != null) {
                pushScore = (MatchScore) ref.get();
            }
        }

        if (pushScore != null) {
            if (homeScore > pushScore.getHostScore()) {
                return 1;
            } else if (awayScore > pushScore.getGuestScore()) {
                return 2;
            }
        }

        return 0;
    }

    /**
     * Followed matches always pass. Unfollowed ones pass only while the main-activity check holds,
     * the KEY_MAIN_TBA_SELECTED preference is 0 and the score page is 1, and then only when the
     * top task shows the configured main activity or a football detail screen for this same match.
     */
    public boolean judgeUnAttFootballShow(int matchId) {
        if (!isContainsAttFootball(matchId, 1)) {
            // All three conditions must hold; otherwise the popup is refused.
            boolean needLog = isMainActivityTop(activity) && SpHelper.getInt("KEY_MAIN_TBA_SELECTED", -1) == 0 && MatchHomeDataManager.getInstance().getSocreCurrPage() == 1;
            if (needLog) {
                ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
                if (runningTaskInfos.size() > 0) {
                    String topActivityClassName = runningTaskInfos.get(0).topActivity.getClassName();
                    // With the configured main activity on top the unfollowed match is shown; the
                    // Log tags only mark which branch decided.
                    if (topActivityClassName.equals(AppState.getInstance().getAppConfig().getMainActivityName())) {
                        Log.d("judgeUnAttFootballShow", "3");
                    } else if (FootballMatchActivity.class.getName().equals(topActivityClassName)) {
                        // On a football detail screen, a popup for a different match than the one
                        // being viewed is refused.
                        if (FootballDataManager.getInstance().getDetailMatchId() != matchId) {
                            Log.d("judgeUnAttFootballShow", "5");
                            return false;
                        }
                        Log.d("judgeUnAttFootballShow", "4");
                    } else {
                        Log.d("judgeUnAttFootballShow", "6");
                        return false;
                    }
                }else {
                    Log.d("judgeUnAttFootballShow", "6");
                    return false;
                }
            } else {
                Log.d("judgeUnAttFootballShow", "2");
                return false;
            }
        } else {
            Log.d("judgeUnAttFootballShow", "1,matchId:"+matchId);
        }
        return true;
    }

    /**
     * Clears the match's cached corner counts, so its next corner push is not treated as a repeat.
     */
    public void removeCorners(int matchId) {
        matchCorners.remove(matchId);
    }

    @Override
    public void switchActivity(Activity cur) {
        // Repeated calls for the activity already recorded do nothing, so the root is not detached
        // and attached again.
        if (this.activityRecord == cur) {
            return;
        }
        // Only activityRecord changes here; the activity field keeps the Activity given to the
        // constructor.
        this.activityRecord = cur;
        if (this.decorView != null) {
            if (this.rootView != null
                    && decorView.indexOfChild(rootView) >= 0) {
                this.decorView.removeView(rootView);
            }
        }
        // The same rootView, with any popups it still holds, is moved under the new decor view
        // after being taken out of the old one.
        this.decorView = DecorViewHelper.INSTANCE.getDecorView(cur);
        if (this.rootView == null) {
            rootView = (FrameLayout) cur.getLayoutInflater().inflate(R.layout.layout_overlay_window_foot, null);
        }
        decorView.addView(rootView);
    }

    /**
     * Caches the tennis score and, when isPlay is true, plays the tennis sound and vibration as
     * their settings allow.
     */
    public void tennisScore(MatchScore matchScore, boolean isPlay) {
        matchTennisball.put(matchScore.getMatchId(), new WeakReference<>(matchScore));
        matchScore.setTotalScore(matchScore.getHostScore() + matchScore.getGuestScore());
        if (!isPlay) {
            return;
        }

        if (Constants.ScoreTennisballSet.Companion.getScore_voice()) {
            AnimationViewUtils.startRing(R.raw.t_goal_def);
        }
        if (Constants.ScoreTennisballSet.Companion.getScore_vibration()) {
            AnimationViewUtils.startVibrator();
        }
    }

    /**
     * 按比分综合网球的数据
     */
    public int tennisScoreCovert(String gameScore, int currentDisk, int teamScore) {
        int sum = 0;

        if (currentDisk < 0) {
            currentDisk = 0;
        }

        if (teamScore < 0) {
            teamScore = 0;
        }

        // Weights team score by 10000, disk by 100 and the game rank by 1; e.g. team score 1, disk
        // 3 and game "30" give 10000 + 300 + 2 = 10302. Negative team or disk values count as 0.
        sum = teamScore * 10000 + currentDisk * 100 + getTennisGameCore(gameScore);
        return sum;
    }

    /**
     * Handles a red card push in the same order as cornersNotify, but against the red card cache
     * and with the red card popup setting; nothing is drawn unless a popup is queued and later
     * played.
     */
    public void yellowAndRedNotifyNoView(MatchEvent matchEvent, boolean isPlay) {
        matchEvent.totalCount = matchEvent.hostCount + matchEvent.guestCount;

        SoftReference<MatchEvent> ref= matchRedcards.get(matchEvent.matchId);
        if (ref != null) {
            // A repeat for the same match and side with a total that is not higher is dropped
            // before the cache is overwritten.
            if (checkRedRepetition(matchEvent, ref.get())) {
                return;
            }
        }

        // Cached before the isPlay and settings checks, so a suppressed card still becomes the
        // baseline for repeats and for judgeTotalScore.
        matchRedcards.put(matchEvent.matchId, new SoftReference<>(matchEvent));

        if (!isPlay) {
            return;
        }

        if (AnimationViewUtils.isFullScreen()) {
            return;
        }

        int matchFocusSet = Constants.ScoreSetConstant.Companion.getFootball_match_remaind();
        boolean noPlay = (matchFocusSet == 1 && !isContainsAttFootball(matchEvent.matchId, 1)) || matchFocusSet == 2;

        if (noPlay) {
            return;
        }

        // Red cards need the red card popup setting on; when it is off the event stays cached but
        // nothing is queued.
        boolean popupRedcard = Constants.ScoreSetConstant.Companion.getRedcard_popups();

        if (!popupRedcard) {
            return;
        }

        if (openAnimation) {
            addPopAnimation(new PopAnimationBean(matchEvent, System.currentTimeMillis()));
            if (mDisposable == null && !startAnimation) {
                interval(INTERVAL_TIME);
            }
        }
    }


}
