/*
 * Builds a sport's score list as one text row per match, keyed by match id so that a single match
 * can be redrawn. position picks the source. At 0, ScoreListVM is asked for all matches and
 * answers on matchDataListResult. Otherwise it is asked for cached matches and answers on
 * matchCacheDataResult. Each observer ignores answers that don't fit the current position. A
 * main-thread timer reloads every minute from initData until the view is destroyed. Pushed matches
 * and basketball clock ticks redraw only rows that exist.
 */
package com.yb.ballworld.score.ui.match.scorelist.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevio.sports.ApiResult;
import com.belnevio.sports.CountdownBean;
import com.belnevio.sports.ListItem;
import com.belnevio.sports.MatchCacheItem;
import com.belnevio.sports.MatchRouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;
import com.yb.ballworld.baselib.data.response.MatchScheduleTodayResponse;
import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.score.R;
import com.yb.ballworld.score.ui.match.manager.BasketballTimeManager;
import com.yb.ballworld.score.ui.match.manager.FootballDataManager;
import com.yb.ballworld.score.ui.match.manager.ScoreDataManager;
import com.yb.ballworld.score.ui.match.scorelist.ui.anima.ScoreAnimationHelperFoot;
import com.yb.ballworld.score.ui.match.scorelist.vm.BaseScoreVM;
import com.yb.ballworld.score.ui.match.scorelist.vm.RefreshType;
import com.yb.ballworld.score.ui.match.scorelist.vm.ScoreListVM;
import com.yb.ballworld.score.util.ScoreTabUtil;
import com.yb.ballworld.baselib.data.match.MatchOddsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A sport's score list, one row per match: at position 0 all matches from the backend (with a
 * league page's selected league), refreshed by a timer every minute; at 1, 2, 3 the going, not
 * started and finished matches of the last load. Pushes update the rows, and so does the
 * basketball clock; a tap opens the match.
 */
public class BaseScoreListFragment<T extends BaseScoreVM> extends BaseFragment {

    /**
     * One minute in milliseconds: 60 * 1000 = 60000.
     */
    private static final long TIMER_PERIOD = 60 * 1000L;
    private final Handler timer = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself after each refresh, so it repeats until onDestroyView removes it. Each run
     * follows the current position, so on a cache tab it reloads the cache.
     */
    private final Runnable timerRefresh = new Runnable() {
        @Override
        public void run() {
            refreshData(RefreshType.TIMER_LOADING);
            timer.postDelayed(this, TIMER_PERIOD);
        }
    };
    /**
     * One row per match id of the list last shown. Each row's tag holds the item last drawn in it.
     */
    private final Map<Integer, TextView> rows = new HashMap<>();
    private ScoreListVM vm;
    private int sportType;
    private boolean league;
    /**
     * Starts at 0, the full list.
     */
    private int position;

    public static BaseScoreListFragment<ScoreListVM> newInstance(int sportType, boolean league) {
        BaseScoreListFragment<ScoreListVM> fragment = new BaseScoreListFragment<>();
        Bundle args = new Bundle();
        args.putInt("sportType", sportType);
        args.putBoolean("league", league);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.score_fragment_list;
    }

    @Override
    protected void initView() {
        sportType = requireArguments().getInt("sportType");
        league = requireArguments().getBoolean("league");
        vm = getViewModel(ScoreListVM.class);
    }

    @Override
    protected void bindEvent() {
        vm.matchDataListResult.observe(this, result -> {
            // A failed answer leaves the current rows in place.
            if (result.isSuccess() && position == 0) {
                showList(all(result.getData()));
            }
        });
        vm.matchCacheDataResult.observe(this, result -> {
            if (position != 0) {
                // Copied into a new list before showList walks it.
                showList(new ArrayList<>(result.getData()));
            }
        });
        // A pushed match redraws its row if the row is shown; showItem ignores other ids.
        LiveEventBus.get(ScoreDataManager.KEY_ITEM_CHANGED, MatchScheduleListItemBean.class).observe(this, this::showItem);
        LiveEventBus.get("KEY_REFRESH_BASKETBALL_LIST_TIME", CountdownBean.class).observe(this, bean -> {
            // A tick carries only an id, so the row's tag supplies the item to redraw with the new
            // time.
            TextView row = rows.get(bean.getMatchId());
            if (row != null) {
                showItem((MatchScheduleListItemBean) row.getTag());
            }
        });
    }

    @Override
    protected void initData() {
        // The first load runs now and the timer's first run one period later. For example, opening
        // at 0 s gives reloads at 60 s, 120 s and so on.
        refreshData(RefreshType.TAB_LOADING);
        timer.postDelayed(timerRefresh, TIMER_PERIOD);
    }

    @Override
    public void onDestroyView() {
        // Stops the timer together with the view, so no refresh runs for a view that is gone.
        timer.removeCallbacks(timerRefresh);
        super.onDestroyView();
    }

    /** Shows the list at the position (0 all, 1 going, 2 not started, 3 finished). */
    public void showPosition(int position) {
        // Set before refreshData, which reads it to choose the source.
        this.position = position;
        refreshData(RefreshType.TAB_LOADING);
    }

    public void refreshData(RefreshType type) {
        if (position != 0) {
            // Positions 1 to 3 ask for the cache and send no request parameters.
            vm.getMatchCacheData(sportType, position);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("sportType", sportType);
        // status 0 asks for matches of every status.
        params.put("status", 0);
        // League pages add the selected league. Basketball (2) uses the basketball helper and
        // every other sport uses the football one.
        if (league) {
            if (sportType == 2) {
                ScoreTabUtil.INSTANCE.optMapParamBasketball(params);
            } else {
                ScoreTabUtil.INSTANCE.optMapParamFootball(params);
            }
        }
        vm.getMatchDataList(params, type, 0);
    }

    private static List<MatchCacheItem> all(MatchScheduleTodayResponse response) {
        List<MatchCacheItem> list = new ArrayList<>();
        // Flattens in going, not started, finished, unknown order and skips null parts, the same
        // order ScoreDataManager.setData uses.
        for (List<MatchScheduleListItemBean> part : new List[]{response.going, response.uncoming, response.finished, response.unknown}) {
            if (part != null) {
                list.addAll(part);
            }
        }
        return list;
    }

    private void showList(List<MatchCacheItem> list) {
        LinearLayout container = findView(R.id.score_list_rows);
        // Old rows and ids are dropped, so matches from an earlier list no longer get redrawn by
        // pushes.
        container.removeAllViews();
        rows.clear();
        for (MatchCacheItem item : list) {
            // Every item is cast to MatchScheduleListItemBean, so the list may hold nothing else.
            MatchScheduleListItemBean match = (MatchScheduleListItemBean) item;
            if (sportType == 2) {
                // Basketball matches are registered with the clock manager so that its ticks can
                // reach these rows.
                BasketballTimeManager.INSTANCE.addBeanByList(match);
            }
            TextView row = new TextView(requireContext());
            // Padding is given in pixels.
            row.setPadding(16, 16, 16, 16);
            row.setOnClickListener(v -> MatchRouter.toMatchDetail(requireActivity(), match.matchId, sportType));
            // Put in rows before showItem, which draws only rows it finds there.
            rows.put(match.matchId, row);
            container.addView(row);
            showItem(match);
        }
        ScoreAnimationHelperFoot helper = FootballDataManager.getInstance().getScoreAnimationHelper();
        // The popup helper receives a copy of the list, and only for the full list at position 0.
        if (helper != null && position == 0) {
            helper.dataRefreshSycn(new CopyOnWriteArrayList<ListItem>(list), sportType);
        }
    }

    private void showItem(MatchScheduleListItemBean match) {
        TextView row = rows.get(match.matchId);
        // A match whose row isn't shown is ignored.
        if (row == null) {
            return;
        }
        // The tag is updated, so a later clock tick redraws with the latest pushed data.
        row.setTag(match);
        StringBuilder text = new StringBuilder();
        text.append(match.leagueName).append("  ").append(match.hostTeamName).append(' ').append(match.hostTeamScore)
                .append(':').append(match.guestTeamScore).append(' ').append(match.guestTeamName).append("  ").append(match.statusLable);
        // Football adds the half-time score except when status is 1. For example, a match with
        // status 1 shows no HT part.
        if (sportType == 1 && match.status != 1) {
            text.append("  HT ").append(match.hostHalfScore).append(':').append(match.guestHalfScore);
        }
        if (match.penalty != null) {
            text.append("  corners ").append(match.penalty.getHostCorner()).append(':').append(match.penalty.getGuestCorner())
                    .append("  yellow ").append(match.penalty.getHostYellow()).append(':').append(match.penalty.getGuestYellow())
                    .append("  red ").append(match.penalty.getHostRed()).append(':').append(match.penalty.getGuestRed());
        }
        MatchOddsBean odds = match.odds;
        if (odds != null) {
            // Shows handicap, then over/under, separated by " / ".
            text.append("  ").append(odds.handicap).append(" / ").append(odds.overUnder);
        }
        // The clock is looked up for any sport, so any match with a clock value gets the time.
        CountdownBean clock = BasketballTimeManager.INSTANCE.getValue(BasketballTimeManager.INSTANCE.getKey(match.matchId));
        if (clock != null) {
            // Remaining seconds as minutes and two-digit seconds. For example, 125 gives "  2:05".
            text.append(String.format("  %d:%02d", clock.getRemainSeconds() / 60, clock.getRemainSeconds() % 60));
        }
        row.setText(text);
    }
}
