/*
 * Binds each MatchIntegral to one row of match_item_integral. The isCs flag is fixed at
 * construction and applies to every row.
 */
package com.yb.ballworld.match.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yb.ballworld.match.R;
import com.yb.ballworld.match.model.MatchIntegral;

/** The standings rows: rank, team, wins-losses and points (CS shows no points). */
public class MatchIntegralAdapter extends BaseQuickAdapter<MatchIntegral, BaseViewHolder> {

    private final boolean isCs;

    public MatchIntegralAdapter(Context context, boolean isCs) {
        super(R.layout.match_item_integral);
        this.isCs = isCs;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchIntegral item, int position) {
        // The record is joined as win, dash, loss, so 5 wins and 2 losses show "5-2". When isCs is
        // true the points cell gets an empty string: the view stays in the row but shows nothing.
        helper.setText(R.id.tv_integral_rank, String.valueOf(item.rank))
                .setText(R.id.tv_team, item.teamName)
                .setText(R.id.tv_record, item.win + "-" + item.lose)
                .setText(R.id.tv_points, isCs ? "" : String.valueOf(item.points));
    }
}
