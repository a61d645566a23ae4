/*
 * Builds a landscape emoji panel from a paged banner of emoji grids and a delete button, and
 * passes taps to listeners set by the owner. Pages come from EmojiDataProvider at construction.
 * Each page is created through EmojiHolderFactory as an EmojiBannerHolder, which fills a 13-column
 * grid with a LandscapeEmojiItemAdapter. After the first grid is laid out, the holder moves the
 * delete button to the grid's right side and resizes the banner. It does this once, using the
 * button's tag as the flag.
 */
package com.yb.ballworld.baselib.widget.chat

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belnevio.sports.BannerHolderFactory
import com.belnevio.sports.BannerPageHolder
import com.belnevio.sports.DensityUtils
import com.pingerx.banner.BannerView
import com.yb.ballworld.baselib.R
import com.yb.ballworld.baselib.data.EmojiData
import com.yb.ballworld.baselib.data.EmojiDataProvider

class LandscapeEmojiLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var bannerView: BannerView<EmojiData>? = null
    private var deleteView: ImageView? = null
    private var deleteClickListener: OnClickListener? = null
    private var emojiItemClickListener: LandscapeEmojiItemAdapter.OnEmojiClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_chat_emoji_landscape, this)
        bannerView = findViewById<View?>(R.id.bannerView) as BannerView<EmojiData>?
        deleteView = findViewById<ImageView>(R.id.emoji_delete)
        deleteView?.setOnClickListener { v: View? -> onDeleteClicked(v) }
        bannerView?.setPages(
            EmojiDataProvider.providerLandscapeEmojiData(),
            EmojiHolderFactory(this)
        )
    }

    fun setOnEmojiClickListener(emojiItemClick: LandscapeEmojiItemAdapter.OnEmojiClickListener) {
        emojiItemClickListener = emojiItemClick
    }

    private fun onDeleteClicked(v: View?) {
        // Delete taps are dropped when no listener has been set.
        if (deleteClickListener != null) {
            deleteClickListener!!.onClick(v)
        }
    }

    fun setOnEmojiDeleteClickListener(listener: OnClickListener) {
        deleteClickListener = listener
    }

    /**
     * Holds the layout because EmojiBannerHolder is an inner class and needs an outer instance to
     * be built.
     */
    private class EmojiHolderFactory(private val layout: LandscapeEmojiLayout) :
        BannerHolderFactory<EmojiData, EmojiBannerHolder> {
        override fun createHolder(): EmojiBannerHolder {
            return layout.EmojiBannerHolder()
        }
    }

    inner class EmojiBannerHolder : BannerPageHolder<EmojiData> {
        override fun getLayoutId(): Int {
            return R.layout.holder_banner_emoji
        }

        override fun onBind(view: View, data: EmojiData) {
            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
            val adapter = LandscapeEmojiItemAdapter(context, data.data)
            // The listener is read at bind time, so a later setOnEmojiClickListener call does not
            // reach pages that are already bound.
            adapter.setEmojiClickListener(emojiItemClickListener)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = GridLayoutManager(context, 13)
            recyclerView.addItemDecoration(MarginDecoration(context))
            // Posting runs the adjustment after layout, once recyclerView.height has been
            // measured.
            recyclerView.post(Runnable { adjustDeleteButton(recyclerView) })
        }

        private fun adjustDeleteButton(recyclerView: RecyclerView) {
            try {
                // The tag marks the adjustment as done, so later pages binding leave the button
                // and banner alone.
                if (deleteView != null && deleteView!!.tag == null) {
                    deleteView!!.tag = true
                    val lp = deleteView!!.layoutParams as FrameLayout.LayoutParams
                    lp.gravity = Gravity.RIGHT

                    // 计算垂直方向的位置，使按钮底部对准网格的底部
                    lp.topMargin = recyclerView.height - deleteView!!.height - DensityUtils.dp2px(7)
                    deleteView!!.layoutParams = lp
                    val rll = bannerView!!.layoutParams
                    // Example: a 300px grid with dp2px(30) returning 60 gives a 360px banner.
                    rll.height = recyclerView.height + DensityUtils.dp2px(30)
                    bannerView!!.layoutParams = rll
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    inner class MarginDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val margin: Int = DensityUtils.dp2px(8)
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Indexed set calls Rect.set(left, top, right, bottom). Each item gets the full margin
            // on the left and right and half of it on the top and bottom. The half is integer
            // division, so a 17px margin gives 8.
            outRect[margin, margin / 2, margin] = margin / 2
        }
    }
}
