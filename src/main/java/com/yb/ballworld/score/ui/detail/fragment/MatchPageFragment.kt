/*
 * Base of the match detail pages. A page is created and given its match with withMatch, then reads
 * matchId and sportType back from those arguments on each access. The pages share the
 * MatchDetailVM from getViewModel and observe its data through show.
 */
package com.yb.ballworld.score.ui.detail.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yb.ballworld.common.base.BaseFragment
import com.yb.ballworld.common.livedata.LiveDataObserver
import com.yb.ballworld.common.livedata.LiveDataWrap
import com.yb.ballworld.score.ui.detail.vm.MatchDetailVM

/** A page of the match detail: its match ("matchId", "sportType") and the detail's data. */
abstract class MatchPageFragment : BaseFragment() {

    /**
     * requireArguments throws if withMatch was not called before the page reads its match.
     */
    val matchId get() = requireArguments().getInt("matchId")
    val sportType get() = requireArguments().getInt("sportType")
    val vm: MatchDetailVM by lazy { getViewModel(MatchDetailVM::class.java) }

    fun withMatch(matchId: Int, sportType: Int) = apply {
        arguments = Bundle().apply { putInt("matchId", matchId); putInt("sportType", sportType) }
    }

    /** Shows each success of the data with show. */
    fun <T> LiveDataWrap<T>.show(show: (T) -> Unit) = observe(this@MatchPageFragment, object : LiveDataObserver<T>() {
        // Only onSuccess is overridden, so a page reacts to successful data alone.
        override fun onSuccess(data: T) = show(data)
    })

    /**
     * Returns the RecyclerView so that callers can chain. The list is vertical unless horizontal
     * is true, and is never reversed.
     */
    fun list(id: Int, adapter: RecyclerView.Adapter<*>, horizontal: Boolean = false) = findView<RecyclerView>(id).also {
        it.layoutManager = LinearLayoutManager(context, if (horizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL, false)
        it.adapter = adapter
    }
}
