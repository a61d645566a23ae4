/*
 * Shows one card per map with its rounded background image, map name, match count and the two win
 * rates. Numbers are shown as received, with a suffix added.
 */
package com.yb.ballworld.match.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnevio.sports.ImageLoader;
import com.yb.ballworld.match.R;
import com.yb.ballworld.match.model.MapRankingBean;

import java.util.List;

public class MapRandingRcvAdapter extends BaseQuickAdapter<MapRankingBean, BaseViewHolder> {

    public MapRandingRcvAdapter(@Nullable List<MapRankingBean> data) {
        super(R.layout.item_map_ranking_content, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MapRankingBean item, int position) {
        ImageLoader.loadRoundedImage(mContext, item.mapLogoUrl, helper.getView(R.id.iv_mag_bg), 0, 12, false);
        // Win rates get a "%" suffix, and the match count gets "场" (matches), so 12 shows as
        // "12场".
        helper.setText(R.id.tv_ct_rate, item.winRateCt + "%");
        helper.setText(R.id.tv_map_name, item.mapName);
        helper.setText(R.id.tv_game_turn, item.matchCount + "场");
        helper.setText(R.id.tv_t_rate, item.winRateT + "%");
    }
}
