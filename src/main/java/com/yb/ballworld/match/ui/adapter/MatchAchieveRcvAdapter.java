package com.yb.ballworld.match.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnevio.sports.AchieveIconResolver;
import com.yb.ballworld.match.R;

import java.util.List;

/**
 * Each item is a medal value, and the icon depends on both the medal and the match type given at
 * construction.
 */
public class MatchAchieveRcvAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private int matchType;

    public MatchAchieveRcvAdapter(int matchType, @Nullable List<Integer> data) {
        super(R.layout.match_item_match_list_img, data);
        this.matchType = matchType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Integer medal, int position) {
        ImageView imgAchieve =  helper.getView(R.id.iv_item_achieve);
        int icon = AchieveIconResolver.iconFor(matchType, medal);
        // The image is set only when the resolver returns a positive resource id. Otherwise the
        // view is cleared, so a recycled row shows no earlier medal.
        if (icon > 0) {
            imgAchieve.setImageResource(icon);
        } else {
            imgAchieve.setImageDrawable(null);
        }
    }
}
