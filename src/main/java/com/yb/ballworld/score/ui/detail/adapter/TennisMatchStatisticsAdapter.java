/*
 * Binds one statistic row: the left and right values with their units, the statistic's name, and
 * two 4dp bars whose widths split a shared width in proportion to the two values.
 */
package com.yb.ballworld.score.ui.detail.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnevio.sports.DensityUtils;
import com.belnevio.sports.ScreenUtils;
import com.yb.ballworld.baselib.api.entity.TennisMatchStatisticsUD;
import com.yb.ballworld.score.R;

import java.util.ArrayList;

public class TennisMatchStatisticsAdapter extends BaseQuickAdapter<TennisMatchStatisticsUD, BaseViewHolder> {


    public TennisMatchStatisticsAdapter() {
        super(R.layout.tennis_match_statistics, new ArrayList<>());
    }


    @Override
    protected void convert(BaseViewHolder helper, TennisMatchStatisticsUD item, int position) {
        ((TextView) helper.getView(R.id.tv_left)).setText(item.getLeft() + item.getLeftUnit() + "");
        ((TextView) helper.getView(R.id.tv_right)).setText(item.getRight() + item.getRightUnit() + "");
        ((TextView) helper.getView(R.id.tv_name)).setText(item.getName());

        // maxWidth is the total the two bars share, namely half of the screen width after 30dp is
        // taken off.
        int maxWidth = (ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(30)) / 2;
        // A zero total gives both bars zero width, which also keeps the division below from
        // dividing by zero.
        if ((item.getLeft() + item.getRight()) == 0) {
            helper.getView(R.id.tv_leftWidth).setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtils.dp2px(4)));
            helper.getView(R.id.tv_rightWidth).setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtils.dp2px(4)));
        } else {
            // Integer division truncates each width, so the two widths can add up to slightly less
            // than maxWidth. Example: maxWidth 495, left 6 and right 4 give 6*495/10 = 297 and
            // 4*495/10 = 198.
            helper.getView(R.id.tv_leftWidth).setLayoutParams(new LinearLayout.LayoutParams(item.getLeft() * maxWidth / (item.getLeft() + item.getRight()), DensityUtils.dp2px(4)));
            helper.getView(R.id.tv_rightWidth).setLayoutParams(new LinearLayout.LayoutParams(item.getRight() * maxWidth / (item.getLeft() + item.getRight()), DensityUtils.dp2px(4)));
        }
    }

}
