/*
 * Shows one hot-anchor banner page per item. Each page picks one anchor from the item's anchor
 * list by its countIndex, shows that anchor's photo, stores it as the item's current anchor, and
 * opens that anchor's live room on a photo tap. Team and league names longer than five characters
 * are cut to five plus an ellipsis. onCreateHolder inflates the page and BannerViewHolder caches
 * its views once; onBindView then fills them on every bind.
 */
package com.yb.ballworld.main.home.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belnevio.sports.ImageLoader
import com.belnevio.sports.LiveNavigator
import com.belnevio.sports.LogUtils
import com.yb.ballworld.anchor.AnchorHotInfoItem
import com.yb.ballworld.common.widget.STCircleImageView
import com.yb.ballworld.launcher.entity.LiveParams
import com.yb.ballworld.main.R
import com.youth.banner.adapter.BannerAdapter

class AnchorLiveFlipperAdapter(datas: MutableList<AnchorHotInfoItem>) :
    BannerAdapter<AnchorHotInfoItem, AnchorLiveFlipperAdapter.BannerViewHolder>(datas) {


    /**
     * Looks up the page's views once per inflated layout; each !! throws at creation if the layout
     * lacks that id.
     */
    class BannerViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {

        var tv_leagueName: TextView = convertView.findViewById<TextView>(R.id.tv_team_name)!!
        var iv_photo: STCircleImageView = convertView.findViewById<STCircleImageView>(R.id.iv_photo)!!
        var tv_content: TextView = convertView.findViewById<TextView>(R.id.tv_content)!!

        var rl_container: RelativeLayout = convertView.findViewById<RelativeLayout>(R.id.rl_container)!!
    }

    override fun onBindView(holder: BannerViewHolder?, item: AnchorHotInfoItem?, position: Int, size: Int) {
        if (holder == null || item == null) {
            return
        }

        item.anchorList.orEmpty().let {
            var index = 0
            // A null or empty anchorList resets the photo to the default avatar and drops the tap,
            // so a recycled holder opens no earlier item's anchor.
            if (it.isNullOrEmpty()) {
                holder.iv_photo.setImageResource(R.drawable.ic_user_default)
                holder.iv_photo.setOnClickListener(null)
            } else {
                // The remainder rotates through the list, e.g. countIndex 7 with 3 anchors gives 7
                // % 3 = 1, the second anchor; a negative countIndex gives a negative remainder (-1
                // % 3 = -1), which the next line clamps to 0.
                index = (item.countIndex % it.size).toInt();
                if (index < 0) index = 0
                if (index > it.size - 1) index = it.size - 1

                LogUtils.log("======onBindView===index=" + index + "==countIndex=" + item.countIndex + "==size=" + it.size + "==postion=" + position)

                ImageLoader.loadImage(
                    holder.iv_photo.context, it.get(index)
                        .headImageUrl, holder.iv_photo
                )
                // 给主播赋值
                item.currentAnchor = it.get(index)
                // The listener captures this bind's list and index, and each bind replaces it, so
                // a tap always opens the anchor now shown; REORDER_TO_FRONT brings an already
                // running live activity forward instead of stacking another.
                holder.iv_photo.setOnClickListener { view ->
                    val params = LiveParams().apply {
                        anchorId = it.get(index).anchorId.toString()
                        flag = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    }
                    LiveNavigator.openLive(view.context, params)
                }

            }
        }


        // The cut name is written back into the item. A later bind stays stable: "ABCDEF" becomes
        // "ABCDE...", which is 8 long and is cut back to "ABCDE...".
        var hostTeamName = item.hostTeamName
        if (hostTeamName != null && hostTeamName.length > 5) {
            hostTeamName = hostTeamName.substring(0, 5)
            item.hostTeamName = "$hostTeamName..."
        }
        var guestTeamName = item.guestTeamName
        if (guestTeamName != null && guestTeamName.length > 5) {
            guestTeamName = guestTeamName.substring(0, 5)
            item.guestTeamName = "$guestTeamName..."
        }
        holder.tv_content.text = "${item.hostTeamName} vs ${item.guestTeamName}"

        // Unlike the team names, the league name is only cut for display, and the item keeps its
        // full value.
        var leagueName = item.leagueName.toString() + ""
        if (leagueName.length > 5) {
            leagueName = leagueName.substring(0, 5)
            holder.tv_leagueName.text = "$leagueName..."
        } else {
            holder.tv_leagueName.text = leagueName
        }

    }

    /**
     * attachToRoot is false because the banner's RecyclerView adds the page itself.
     */
    override fun onCreateHolder(viewGroup: ViewGroup?, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            LayoutInflater.from(viewGroup?.context)
                .inflate(R.layout.item_achor_live_flipper, viewGroup, false)
        )
    }

}
