/*
 * Hosts the basketball score pages in a NoScrollViewPager and drives them from an optional league
 * tab strip. Page 0 is the main index page. Page 1, the non-hot page, exists only when
 * ScoreTabUtil returns league tabs. Tab 0 shows page 0, and every other tab shows page 1 and
 * publishes the chosen league through ScoreTabUtil.basketballLiveData. tabText and isCurLeagueTab
 * read the current tab and page back to describe where the user is.
 */
package com.yb.ballworld.score.ui.match.scorelist.ui.basketball

import android.view.View
import androidx.fragment.app.Fragment
import com.belnevio.sports.EventTracker
import com.belnevio.sports.ListUtils
import com.belnevio.sports.TabTextUtil
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.yb.ballworld.common.api.bean.ScoreLeagueTabBean
import com.yb.ballworld.common.base.BaseFragment
import com.yb.ballworld.common.base.BaseFragmentStateAdapter
import com.yb.ballworld.common.widget.viewpager.NoScrollViewPager
import com.yb.ballworld.score.R
import com.yb.ballworld.score.ui.match.scorelist.ui.BaseIndexFragment
import com.yb.ballworld.score.ui.match.scorelist.ui.BaseScoreListFragment
import com.yb.ballworld.score.ui.match.scorelist.vm.RefreshType
import com.yb.ballworld.score.util.ScoreTabUtil

class MatchTopBasketLeagueFragment : BaseFragment() {
    var tabLink = "-"
    /**
     * Set only when league tabs exist, so it stays null when the strip is hidden.
     */
    var ballIndexNoHotFragment: BasketballNotHotIndexFragment? = null

    companion object {
        fun newInstance(): MatchTopBasketLeagueFragment {
            return MatchTopBasketLeagueFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_match_top_league
    }

    override fun bindEvent() {
    }


    /**
     * Pager order matters: index 0 is the main page and index 1 is the non-hot page, and the tab
     * handler and tabText index this list by pager position.
     */
    val fragments = mutableListOf<Fragment>()

    override fun initData() {
        fragments.add(BasketballIndexFragment.newInstance())
        if (!ListUtils.isEmpty(titlesLeague)) {
            ballIndexNoHotFragment = BasketballNotHotIndexFragment.newInstance()
            ballIndexNoHotFragment?.run {
                fragments.add(this)
            }
        }
        requireView().findViewById<NoScrollViewPager>(R.id.vpMatchContainer).adapter =
            BaseFragmentStateAdapter(childFragmentManager, fragments)
        // Page 0 is selected at start, which matches tab 0.
        showWithHotFragment()
    }

    /**
     * This getter reads ScoreTabUtil again on each access, so every call sees the current tab
     * list.
     */
    private val titlesLeague: List<ScoreLeagueTabBean>
        get() = ScoreTabUtil.getBasketballTab()

    override fun initView() {
        setLeagueTab()
    }

    private fun setLeagueTab() {
        if (ListUtils.isEmpty(titlesLeague)) {
            requireView().findViewById<SlidingTabLayout>(R.id.sTabLayoutLeague).visibility = View.GONE
        } else {
            requireView().findViewById<SlidingTabLayout>(R.id.sTabLayoutLeague).visibility = View.VISIBLE
            requireView().findViewById<SlidingTabLayout>(R.id.sTabLayoutLeague).setTitles(ScoreTabUtil.getTabName(titlesLeague))
            requireView().findViewById<SlidingTabLayout>(R.id.sTabLayoutLeague)
                .setOnTabSelectListener(object : OnTabSelectListener {
                    override fun onTabSelect(i: Int) {
                        // Tab 0 brings back the main page and refreshes its filter state.
                        if (0 == i) {
                            showWithHotFragment()
                            val fragment = ListUtils.getItem(fragments, 0)
                            if (fragment is BaseIndexFragment) {
                                fragment.notifyByTabChangeToIvMatchFilter()
                            }
                        } else {
                            LiveEventBus.get<Boolean>("key_hide_filter_button")
                                .post(false)
                            // Every non-zero tab uses page 1; that page learns which league was
                            // picked through basketballLiveData, so the value must be set before
                            // the refresh below.
                            val bean = titlesLeague[i]
                            ScoreTabUtil.basketballLiveData.value = bean
                            showNoHotFragment()
                            // The current child of the non-hot page is reloaded with TAB_LOADING,
                            // so switching between two leagues refreshes the same page.
                            val fragment = ballIndexNoHotFragment?.getCurFragment()
                            if (fragment is BaseScoreListFragment<*>) {
                                fragment.refreshData(RefreshType.TAB_LOADING)
                            }
                            ballIndexNoHotFragment?.notifyByTabChangeToIvMatchFilter()
                        }
                        // This toast event is posted on every tab selection, whichever branch ran.
                        LiveEventBus.get<Boolean>("KEY_SCORE_FOOT_BASKET_TOAST").post(true)
                    }

                    override fun onTabReselect(i: Int) {}
                })
        }
    }

    private fun showNoHotFragment() {
        // The pager is moved only after it has child views attached.
        if (requireView().findViewById<NoScrollViewPager>(R.id.vpMatchContainer).childCount > 0) {
            requireView().findViewById<NoScrollViewPager>(R.id.vpMatchContainer).currentItem = 1
        }
    }

    private fun showWithHotFragment() {
        requireView().findViewById<NoScrollViewPager>(R.id.vpMatchContainer).currentItem = 0
    }


    /**
     * Builds a path of labels: a fixed first label, then the selected league tab title when the
     * strip is shown, then the tab text of the current page if it is a BaseIndexFragment. The list
     * is then joined with tabLink.
     */
    val tabText: String
        get() {
            if (requireView().findViewById<SlidingTabLayout>(R.id.sTabLayoutLeague) == null) {
                return ""
            }
            val all: MutableList<String> = ArrayList()
            all.add("篮球")
            if (requireView().findViewById<SlidingTabLayout>(R.id.sTabLayoutLeague).visibility == View.VISIBLE) {
                val pos: Int = requireView().findViewById<SlidingTabLayout>(R.id.sTabLayoutLeague).getCurrentTab()
                all.add(requireView().findViewById<SlidingTabLayout>(R.id.sTabLayoutLeague).getTitleView(pos).getText().toString())
                val index = requireView().findViewById<NoScrollViewPager>(R.id.vpMatchContainer).currentItem
                // When the strip is hidden, only page 0 exists and the pager stays at 0, so this
                // index stays in range.
                val fragment = fragments[index]
                if (fragment is BaseIndexFragment) {
                    all.add(fragment.tabText)
                }
            } else {
                val index = requireView().findViewById<NoScrollViewPager>(R.id.vpMatchContainer).currentItem
                val fragment = fragments[index]
                if (fragment is BaseIndexFragment) {
                    all.add(fragment.tabText)
                }
            }
            return TabTextUtil.join(tabLink, all)
        }

    /**
     * True only when the strip is shown and the pager is on the non-hot page.
     */
    val isCurLeagueTab: Boolean
        get() {
            return (requireView().findViewById<SlidingTabLayout>(R.id.sTabLayoutLeague) != null
                    && requireView().findViewById<SlidingTabLayout>(R.id.sTabLayoutLeague).visibility == View.VISIBLE
                    && fragments[requireView().findViewById<NoScrollViewPager>(R.id.vpMatchContainer).currentItem] is BasketballNotHotIndexFragment)
        }


    override fun onResume() {
        super.onResume()
        EventTracker.trackTabLayout(requireView().findViewById(R.id.sTabLayoutLeague))
    }
}
