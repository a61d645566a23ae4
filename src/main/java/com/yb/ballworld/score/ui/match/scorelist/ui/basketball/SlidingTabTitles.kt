package com.yb.ballworld.score.ui.match.scorelist.ui.basketball

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout

/**
 * The app's FlycoTabLayout fork has SlidingTabLayout.setTitles(titles), tabs without a ViewPager
 * of their own; the served FlycoTabLayout needs one, so the titles get a pager of empty pages.
 */
fun SlidingTabLayout.setTitles(titles: List<String>) {
    val pager = ViewPager(context)
    pager.adapter = object : PagerAdapter() {
        override fun getCount() = titles.size
        override fun isViewFromObject(view: View, item: Any) = view === item
        override fun instantiateItem(container: ViewGroup, position: Int): Any = View(container.context)
        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {}
    }
    setViewPager(pager, titles.toTypedArray())
}
