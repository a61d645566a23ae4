/*
 * Renders vote options in a RecyclerView, and one shared flag switches every row between a
 * before-vote look and an after-vote look. Before voting, each row shows the option centred in an
 * accent colour above an empty bar. After voting, the bar shows the option's ratio, the vote count
 * appears, and the text turns grey and aligns left. setVote only stores the flag, so rows change
 * when they are next bound.
 */
package com.yb.ballworld.information.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnevio.sports.TextConstants;
import com.yb.ballworld.baselib.R;
import com.yb.ballworld.baselib.utils.NumberUtils;
import com.yb.ballworld.common.data.bean.VoteItem;

import java.util.List;

public class VoteAdapter extends BaseQuickAdapter<VoteItem, BaseViewHolder> {

    private boolean isVote;

    public VoteAdapter(@Nullable List<VoteItem> data) {
        super(R.layout.item_vote_show_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteItem item,int pos) {
        // A null item leaves the row exactly as its last bind left it.
        if (item == null) {
            return;
        }
        ProgressBar progressBar = helper.itemView.findViewById(R.id.progress_bar);
        TextView contTV = helper.itemView.findViewById(R.id.tv_content);
        TextView numTV = helper.itemView.findViewById(R.id.tv_num);
        // Centred before voting. After voting, left-aligned beside the count.
        int gravity = Gravity.CENTER;
        if (isVote) {
            // The ratio string is parsed and truncated to an int; for example, "37" sets progress
            // to 37.
            progressBar.setProgress((int) NumberUtils.toDouble(item.getRatio()));
            numTV.setVisibility(View.VISIBLE);
            numTV.setText(item.getVoteSum() + TextConstants.VOTE_COUNT_SUFFIX);
            contTV.setTextColor(Color.parseColor("#787878"));
            gravity = Gravity.LEFT;
        } else {
            progressBar.setProgress(0);
            numTV.setVisibility(View.GONE);
            contTV.setTextColor(Color.parseColor("#cb9a66"));
        }
        contTV.setGravity(gravity);
        contTV.setText(item.getVoteOption());
    }

    public void setVote(boolean vote) {
        isVote = vote;
    }
}
