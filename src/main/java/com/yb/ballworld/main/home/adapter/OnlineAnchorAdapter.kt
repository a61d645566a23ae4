/*
 * Fills each anchor row with the head image and nickname. Tapping a row opens that anchor's live
 * room, bringing any running live screen to the front.
 */
package com.yb.ballworld.main.home.adapter

import android.content.Intent
import android.widget.ImageView

import com.chad.library.adapternew.base.BaseQuickAdapter
import com.chad.library.adapternew.base.viewholder.BaseViewHolder
import com.belnevio.sports.ImageLoader
import com.belnevio.sports.LiveNavigator
import com.yb.ballworld.anchor.Anchor
import com.yb.ballworld.launcher.entity.LiveParams
import com.yb.ballworld.main.R

class OnlineAnchorAdapter : BaseQuickAdapter<Anchor, BaseViewHolder>(R.layout.item_online_anchor_head) {

    override fun convert(holder: BaseViewHolder, item: Anchor) {
        val img = holder.getView<ImageView>(com.yb.ballworld.main.R.id.iv_head)
        // Falls back to the default avatar.
        ImageLoader.loadImageWithDefault(
            context, item.headImageUrl, img,
            R.drawable.ic_user_default
        )
        holder.setText(com.yb.ballworld.main.R.id.tv_name, item.nickname)

        // The listener is set again on each bind, so a recycled row opens the anchor it now shows.
        holder.itemView.setOnClickListener {
            val params = LiveParams().apply {
                anchorId = item.anchorId.toString()
                flag = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
            LiveNavigator.openLive(context, params)
        }

    }

}
