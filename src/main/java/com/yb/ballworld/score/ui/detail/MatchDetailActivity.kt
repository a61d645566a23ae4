/*
 * Shows a match's detail in tabs, built only after the match arrives. initData stores the sport
 * type and asks MatchDetailVM to load the match by id. bindEvent observes vm.matchData: on success
 * showMatch sets the title and builds the pages, and on failure the error message replaces the
 * title. The set of pages depends on sportType, which must be read before the match arrives
 * because showMatch uses it.
 */
package com.yb.ballworld.score.ui.detail

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.yb.ballworld.common.base.SystemBarActivity
import com.yb.ballworld.common.base.ViewPager2FragmentStateAdapter
import com.yb.ballworld.common.livedata.LiveDataObserver
import com.yb.ballworld.main.ui.fragment.GuessBetHost
import com.yb.ballworld.main.ui.fragment.LiveGuessFragment
import com.yb.ballworld.score.R
import com.yb.ballworld.score.data.MatchItemBean
import com.yb.ballworld.score.ui.detail.fragment.MatchAnalysisFragment
import com.yb.ballworld.score.ui.detail.fragment.MatchOddsFragment
import com.yb.ballworld.score.ui.detail.fragment.MatchPredictFragment
import com.yb.ballworld.score.ui.detail.fragment.MatchRelateFragment
import com.yb.ballworld.score.ui.detail.fragment.MatchStatsFragment
import com.yb.ballworld.score.ui.detail.fragment.MatchTennisFragment
import com.yb.ballworld.score.ui.detail.vm.MatchDetailVM

/**
 * A match's detail (opened by MatchRouter.toMatchDetail with "matchId" and "sportType"): the
 * teams, and the detail's pages in tabs, loaded once the match has arrived.
 */
class MatchDetailActivity : SystemBarActivity() {

    /**
     * The view model is created lazily on first use, once the activity exists.
     */
    private val vm by lazy { getViewModel(MatchDetailVM::class.java) }
    /**
     * The sport type is 1 until initData reads the extra, and stays 1 if the extra is missing.
     */
    private var sportType = 1

    override fun getLayoutId() = R.layout.activity_match_detail

    override fun bindEvent() {
        vm.matchData.observe(this, object : LiveDataObserver<MatchItemBean>() {
            override fun onSuccess(data: MatchItemBean) = showMatch(data)

            override fun onFailed(code: Int, message: String?) {
                findView<TextView>(R.id.tv_match_title).text = message
            }
        })
        GuessBetHost.attach(this)
    }

    override fun initData() {
        sportType = intent.getIntExtra("sportType", 1)
        // A missing "matchId" is sent as 0.
        vm.loadMatch(intent.getIntExtra("matchId", 0))
    }

    private fun showMatch(match: MatchItemBean) {
        // The short names come from Java and may be null, in which case the string template prints
        // "null".
        findView<TextView>(R.id.tv_match_title).text = "${match.hostTeamName} - ${match.guestTeamName}"
        val id = match.matchId
        // Each entry pairs a tab title with a factory. takeIf drops an entry whose condition
        // fails, and listOfNotNull removes it. Only the kept factories then run, so skipped tabs
        // never create fragments. Sport 1 gives six tabs: predict, guess, odds, analysis, stats,
        // related. Sport 2 gives five, without stats. Sport 5 gives five, with tennis in place of
        // analysis. Any other sport gives four.
        val pages = listOfNotNull<Pair<Int, () -> Fragment>>(
            R.string.matchdetail_tab_predict to { MatchPredictFragment.newInstance(match, sportType) },
            R.string.matchdetail_tab_guess to { LiveGuessFragment.getInstance(id.toString()) },
            R.string.matchdetail_tab_odds to { MatchOddsFragment().withMatch(id, sportType) },
            (R.string.matchdetail_tab_analysis to { MatchAnalysisFragment().withMatch(id, sportType) }).takeIf { sportType == 1 || sportType == 2 },
            (R.string.matchdetail_tab_stats to { MatchStatsFragment().withMatch(id, sportType) }).takeIf { sportType == 1 },
            (R.string.matchdetail_tab_tennis to { MatchTennisFragment().withMatch(id, sportType) }).takeIf { sportType == 5 },
            R.string.matchdetail_tab_related to { MatchRelateFragment().withMatch(id, sportType) },
        ).map { it.first to it.second() }
        val pager = findView<ViewPager2>(R.id.vp_match_detail)
        // The fragments go to the adapter in the same order as their titles, so pager position i
        // matches pages[i].
        pager.adapter = ViewPager2FragmentStateAdapter(this, pages.map { it.second })
        // The mediator links the tabs to the pager and gives tab i the title resource of pages[i].
        TabLayoutMediator(findView<TabLayout>(R.id.tab_match_detail), pager) { tab, i -> tab.setText(pages[i].first) }.attach()
    }
}
