/*
 * Shows one odds company's European and handicap history in two lists, each under a header whose
 * company name opens a company picker. initData asks the shared view model for company 0. Every
 * successful oddsData answer rewrites both headers and replaces both lists. Picking a company
 * reloads through the same view model, so its answer comes back through this same observer.
 */
package com.yb.ballworld.score.ui.detail.fragment

import android.app.AlertDialog
import com.yb.ballworld.score.R
import com.yb.ballworld.score.ui.detail.adapter.IndexHistoryEurAdapter
import com.yb.ballworld.score.ui.detail.adapter.IndexHistoryRQAdapter
import com.yb.ballworld.score.ui.detail.vm.MatchDetailVM
import com.yb.ballworld.score.ui.detail.widget.IndexHistoryHeadView

/** The odds history: a company's European and handicap rows, each under its header; the header picks the company. */
class MatchOddsFragment : MatchPageFragment() {

    /**
     * Lazy so that sportType is read from the arguments only when initView first binds the list; a
     * plain initializer would run at construction, before withMatch has set the arguments.
     */
    private val europe by lazy { IndexHistoryEurAdapter(sportType) }
    private val handicap by lazy { IndexHistoryRQAdapter(sportType) }

    override fun getLayoutId() = R.layout.matchdetail_fragment_odds

    override fun initView() {
        list(R.id.rv_europe, europe)
        list(R.id.rv_handicap, handicap)
    }

    override fun bindEvent() {
        vm.oddsData.show { odds ->
            val company = odds.companies.first { it.id == odds.companyId }
            // The two headers share the date/league and host/score/guest columns. Only the type
            // name and the third column set differ: "1", "X", "2" for European, and handicap,
            // result and blank for handicap.
            for ((head, type, last) in listOf(
                Triple(R.id.head_europe, R.string.matchdetail_european, arrayOf("1", "X", "2")),
                Triple(R.id.head_handicap, R.string.matchdetail_handicap, arrayOf(getString(R.string.matchdetail_handicap), getString(R.string.matchdetail_col_result), "")))) {
                findView<IndexHistoryHeadView>(head).apply {
                    setCompanyName(company.name)
                    setTypeName(getString(type))
                    setMulTV001(getString(R.string.matchdetail_col_date), getString(R.string.matchdetail_col_league), "")
                    setMulTV002(getString(R.string.matchdetail_col_host), getString(R.string.matchdetail_col_score), getString(R.string.matchdetail_col_guest))
                    setMulTV003(last[0], last[1], last[2])
                    // The listener captures this answer, so the picker offers this answer's
                    // companies.
                    setCompanyClickListener { pickCompany(odds) }
                }
            }
            europe.setNewData(odds.europe)
            handicap.setNewData(odds.handicap)
        }
    }

    private fun pickCompany(odds: MatchDetailVM.OddsHistory) {
        AlertDialog.Builder(context).setItems(odds.companies.map { it.name }.toTypedArray()) { _, i ->
            vm.loadOdds(matchId, odds.companies[i].id)
        }.show()
    }

    override fun initData() = vm.loadOdds(matchId, 0)
}
