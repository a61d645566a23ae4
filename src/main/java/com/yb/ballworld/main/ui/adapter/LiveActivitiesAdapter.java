/*
 * Shows each live activity as an entrance image loaded from its URL, with a placeholder chosen by
 * activity type. The close icon's click is passed on through the base adapter's child-click
 * listener.
 */
package com.yb.ballworld.main.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnevio.sports.ImageLoader;
import com.yb.ballworld.baselib.data.live.data.entity.LiveActivities;
import com.yb.ballworld.main.R;

import java.util.List;

public class LiveActivitiesAdapter extends BaseQuickAdapter<LiveActivities, BaseViewHolder> {

    public LiveActivitiesAdapter(int layoutResId, List<LiveActivities> data) {
        super(layoutResId, data);
    }

    public LiveActivitiesAdapter(List<LiveActivities> data) {
        this(R.layout.item_activities, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveActivities item, int position) {
        String url = item.getAppEntranceImg();
        int defImg = getPlaceholderImg(item.getActivityType());
        ImageView ivActivities = helper.getView(R.id.ivActivities);
        ImageLoader.loadImage(mContext, url, ivActivities, defImg);
        helper.addOnClickListener(R.id.ivCancel);
    }

    /**
     * Any activity type other than "1" or "2" falls back to the default background. equals is
     * called on the literal, so a null type also gets the default and does not throw.
     */
    @DrawableRes
    private int getPlaceholderImg(String activityType) {
        if ("2".equals(activityType)) {
            // "2"-注册送奖励_
            return R.drawable.ic_activities_register;
        }
        if ("1".equals(activityType)) {
            // "1"-邀友注册送奖励_
            return R.drawable.ic_activities_invite;
        }
        return R.drawable.bg_liveactivities_defaut;
    }

}
