package com.yb.ballworld.score.ui.detail.fragment

import com.yb.ballworld.score.R
import com.yb.ballworld.score.ui.detail.adapter.chat.AnaBBHalfFullAdapter
import com.yb.ballworld.score.ui.detail.adapter.chat.AnaFBHalfFullAdapter

/** The half-time/full-time table of the host team's past matches (football or basketball columns). */
class MatchAnalysisFragment : MatchPageFragment() {

    override fun getLayoutId() = R.layout.matchdetail_fragment_analysis

    override fun bindEvent() = vm.halfFullData.show {
        list(R.id.rv_half_full, if (sportType == 1) AnaFBHalfFullAdapter(it, true) else AnaBBHalfFullAdapter(it, false), true)
    }

    override fun initData() = vm.loadHalfFull(matchId)
}
