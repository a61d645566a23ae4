/*
 * Lists the matches related to the current one, one row each with its score line, handicap and
 * corners. The related answer arrives on relateLiveData as a JSON string. It is parsed into
 * MatchScheduleScoreBean items that replace the adapter's rows.
 */
package com.yb.ballworld.score.ui.detail.fragment

import com.belnevio.sports.JsonParser
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yb.ballworld.score.R
import com.yb.ballworld.score.data.MatchScheduleScoreBean

/** The matches related to the match: those going on, then those to come, with their odds and corners. */
class MatchRelateFragment : MatchPageFragment() {

    private val adapter = object : BaseQuickAdapter<MatchScheduleScoreBean, BaseViewHolder>(R.layout.matchdetail_item_relate) {
        override fun convert(holder: BaseViewHolder, item: MatchScheduleScoreBean, position: Int) {
            val match = item.match
            holder.setText(R.id.tv_relate_match, "${match.hostTeamName} ${match.hostTeamScore}-${match.guestTeamScore} ${match.guestTeamName}")
            // A match without odds shows "-".
            holder.setText(R.id.tv_relate_odds, match.odds?.handicap ?: "-")
            // Corners come from penalty, and no penalty shows "-". For example, hostCorner 5 and
            // guestCorner 3 give "5-3".
            holder.setText(R.id.tv_relate_corners, match.penalty?.let { "${it.hostCorner}-${it.guestCorner}" } ?: "-")
        }
    }

    override fun getLayoutId() = R.layout.matchdetail_fragment_relate

    override fun initView() {
        list(R.id.rv_relate, adapter)
    }

    override fun bindEvent() = vm.relateLiveData.show { adapter.setNewData(JsonParser.parseList(it, MatchScheduleScoreBean::class.java)) }

    /**
     * sportType goes to loadRelate, which hands it to the consumer that builds the JSON.
     */
    override fun initData() = vm.loadRelate(matchId, sportType)
}
