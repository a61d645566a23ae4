/*
 * Shows a tab strip over a pager with one AnchorLiveFragment per anchor group taken from the
 * arguments. newInstance stores the groups. bindEvent turns them into titles and pages and then
 * builds the pager, so both lists must be filled before initViewPager runs. Skin-change events
 * reapply the tab indicator drawables. With no groups, the empty placeholder is shown, but the
 * pager is still set up.
 */
package com.yb.ballworld.main.home.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.belnevio.sports.ColorResolver
import com.belnevio.sports.EventTracker
import com.jeremyliao.liveeventbus.LiveEventBus
import com.yb.ballworld.baselib.data.live.data.entity.AnchorGroup
import com.yb.ballworld.baselib.widget.placeholder.HomePlaceholderView
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView
import com.yb.ballworld.common.base.BaseRefreshFragment
import com.yb.ballworld.common.base.BaseFragmentStateAdapter
import com.yb.ballworld.common.widget.ScoreInfoTabLayout
import com.yb.ballworld.main.R

class PopularFragment : BaseRefreshFragment() {
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    private val mLiveGroupId: String? by lazy {
        arguments?.getString("liveGroupId")
    }
    /**
     * Needs the "children" argument from newInstance; without it the cast of null to a non-null
     * list throws on first access.
     */
    private val groups: ArrayList<AnchorGroup> by lazy {
        arguments?.getSerializable("children") as ArrayList<AnchorGroup>
    }

    private fun initViewPager() {
        // The empty state does not return early, so the adapter and tabs are still attached with
        // zero pages.
        if (titles.isEmpty()) {
            showPageEmpty()
        }

        view!!.findViewById<ViewPager>(R.id.vp_popular)!!.adapter = BaseFragmentStateAdapter(childFragmentManager, fragments, titles)
        view!!.findViewById<ViewPager>(R.id.vp_popular)!!.currentItem = 0
        // Keeps every tab's page alive, so switching tabs does not rebuild pages; ViewPager raises
        // a limit below 1 to 1.
        view!!.findViewById<ViewPager>(R.id.vp_popular)!!.offscreenPageLimit = titles.size
        view!!.findViewById<ScoreInfoTabLayout>(R.id.tab_popular)!!.setViewPager(view!!.findViewById<ViewPager>(R.id.vp_popular)!!)
        // Marks the first tab as selected to match the pager's page 0.
        view!!.findViewById<ScoreInfoTabLayout>(R.id.tab_popular)!!.onPageSelected(0)

        //设置tab
        view!!.findViewById<ScoreInfoTabLayout>(R.id.tab_popular)!!
            .setGradientIndicatorDrawable(ColorResolver.getDrawable(context, R.drawable.btn_zlk))
        view!!.findViewById<ScoreInfoTabLayout>(R.id.tab_popular)!!
            .setUnSelectIndicatorDrawable(ColorResolver.getDrawable(context, R.drawable.indicator_hot_unselect))
        EventTracker.trackTabLayout(view!!.findViewById<ScoreInfoTabLayout>(R.id.tab_popular)!!)
    }

    override fun bindEvent() {
        // The observer is tied to the fragment's lifecycle and re-resolves both drawables so they
        // follow the current skin.
        LiveEventBus.get("KEY_SKIN_CHANGE", String::class.java).observe(this, Observer {
            view!!.findViewById<ScoreInfoTabLayout>(R.id.tab_popular)!!
                    .setGradientIndicatorDrawable(ColorResolver.getDrawable(context, R.drawable.btn_zlk))
            view!!.findViewById<ScoreInfoTabLayout>(R.id.tab_popular)!!
                    .setUnSelectIndicatorDrawable(ColorResolver.getDrawable(context, R.drawable.indicator_hot_unselect))
        })

    // titles and fragments are filled side by side, so index i in both lists refers to the same
    // group.
    for(group in  groups){
        titles.add(group.liveGroupName)
        fragments.add(AnchorLiveFragment.newInstance(group.tournamentId,false, ""))
    }

        initViewPager()
    }


    override fun getPlaceholderView(): PlaceholderView =  view!!.findViewById<HomePlaceholderView>(R.id.placeholder)!!

    override fun getLayoutId() = R.layout.fragment_popular

    override fun enableLazyData() = true

    override fun initView() {
    }

    override fun initData() {

    }

    override fun initVM() {
        super.initVM()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Only the "children" argument is written here; the "liveGroupId" key read above is not
         * set by this factory.
         */
        @JvmStatic
        fun newInstance(children: ArrayList<AnchorGroup>): PopularFragment {
            val fragment = PopularFragment()
            val bundle = Bundle()
            bundle.putSerializable("children", children)
            fragment.arguments = bundle
            return fragment
        }
    }

}
