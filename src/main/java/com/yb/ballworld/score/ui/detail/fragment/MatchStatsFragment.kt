/*
 * Shows a football match's stats and lineup from two separate loads on the shared view model.
 * statsData fills the contrast view and rebuilds the bar rows. lineupData stores the players and
 * draws them in the order received. Each click on the shirt-number header rebuilds the header with
 * the next state and redraws the stored players in that state's order.
 */
package com.yb.ballworld.score.ui.detail.fragment

import android.widget.LinearLayout
import com.belnevio.sports.DimenUtils
import com.belnevio.sports.ScreenUtils
import com.yb.ballworld.baselib.api.data.MatchLineupItemBean
import com.yb.ballworld.baselib.utils.NumberUtils
import com.yb.ballworld.score.R
import com.yb.ballworld.score.ui.detail.widget.FootballMatchContrastSoccerView
import com.yb.ballworld.score.ui.detail.widget.FootballPlayerView
import com.yb.ballworld.score.ui.detail.widget.LeftRightProgressView
import com.yb.ballworld.score.ui.detail.widget.TextOrderView

/** A football match's live counts, statistic bars, shots, and its lineup sortable by shirt number. */
class MatchStatsFragment : MatchPageFragment() {

    /**
     * Kept in the order received so that state 1 can show it as it came; sorting builds new lists
     * and leaves this one as it is.
     */
    private var players = listOf<MatchLineupItemBean>()

    override fun getLayoutId() = R.layout.matchdetail_fragment_stats

    override fun initView() = numberHeader(1)

    override fun bindEvent() {
        vm.statsData.show { stats ->
            findView<FootballMatchContrastSoccerView>(R.id.contrast_view).setContrastSoccerBean(stats.contrast)
            val bars = findView<LinearLayout>(R.id.ll_bars)
            // Each bar is given the screen width less DimenUtils.dp(24f).
            val width = ScreenUtils.getScreenWidth(requireContext()) - DimenUtils.dp(24f)
            // Cleared first so that a repeated answer replaces the bars instead of appending to
            // them.
            bars.removeAllViews()
            for (bar in stats.bars) {
                bars.addView(LeftRightProgressView(requireContext()).apply { initViews(width, bar.name, bar.left, bar.right) })
            }
        }
        vm.lineupData.show {
            players = it
            showLineup(1)
        }
    }

    /** The shirt-number header in its state (1 unsorted, 2 descending, 3 ascending); a click sorts the lineup. */
    private fun numberHeader(statue: Int): Unit = findView<TextOrderView>(R.id.order_number).run {
        removeAllViews()
        setText(getString(R.string.matchdetail_number))
        setStatue(statue)
        // The callback receives the next state, rebuilds the header in it, redraws the lineup in
        // that order and returns 0.
        setFunClick { next, _ ->
            numberHeader(next)
            showLineup(next)
            0
        }
        init()
    }

    private fun showLineup(statue: Int) {
        // Sorted ascending by parsed shirt number, and sortedBy is stable, so equal numbers keep
        // their received order. For example, "10", "2", "7" become 2, 7, 10, and state 2 shows 10,
        // 7, 2.
        val byNumber = players.sortedBy { NumberUtils.parseInt(it.shirtNumber) }
        val lineup = findView<LinearLayout>(R.id.ll_lineup)
        lineup.removeAllViews()
        // State 2 shows descending, state 3 ascending, and any other value the received order.
        for (player in if (statue == 2) byNumber.reversed() else if (statue == 3) byNumber else players) {
            lineup.addView(FootballPlayerView(requireContext()).apply { setData(player, true) })
        }
    }

    /**
     * Two independent requests, so either answer may arrive first.
     */
    override fun initData() {
        vm.loadStats(matchId)
        vm.loadLineup(matchId)
    }
}
