/*
 * Shows a tennis match's point-by-point games and its statistics in two vertical lists. One
 * tennisData answer from the shared view model replaces both lists together.
 */
package com.yb.ballworld.score.ui.detail.fragment

import com.yb.ballworld.score.R
import com.yb.ballworld.score.ui.detail.adapter.TennisMatchOutsAdapter
import com.yb.ballworld.score.ui.detail.adapter.TennisMatchStatisticsAdapter

/** A tennis match: its games point by point, and its statistics. */
class MatchTennisFragment : MatchPageFragment() {

    /**
     * Created at construction, because neither adapter needs sportType from the arguments.
     */
    private val outs = TennisMatchOutsAdapter()
    private val statistics = TennisMatchStatisticsAdapter()

    override fun getLayoutId() = R.layout.matchdetail_fragment_tennis

    override fun initView() {
        list(R.id.rv_tennis_outs, outs)
        list(R.id.rv_tennis_statistics, statistics)
    }

    override fun bindEvent() = vm.tennisData.show {
        outs.setNewData(it.events)
        statistics.setNewData(it.statistics)
    }

    override fun initData() = vm.loadTennis(matchId)
}
