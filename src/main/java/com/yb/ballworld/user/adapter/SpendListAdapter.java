/*
 * Binds ball-ticket spend items into item_ball_ticket rows: an icon, the type name, the time, a
 * status label, and a signed amount tinted by that status.
 */
package com.yb.ballworld.user.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnevio.sports.BallTicketResponse;
import com.belnevio.sports.EventUtils;
import com.belnevio.sports.ImageLoader;
import com.yb.ballworld.baselib.utils.NumberUtils;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.data.BallTicketStatus;

import java.util.List;

public class SpendListAdapter extends BaseQuickAdapter<BallTicketResponse.Item, BaseViewHolder> {

    public SpendListAdapter(@Nullable List<BallTicketResponse.Item> data) {
        super(R.layout.item_ball_ticket, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BallTicketResponse.Item item, int position) {
        ImageView ivTicket = helper.getView(R.id.ivTicket);
        TextView tvTypeName = helper.getView(R.id.tvTypeName);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        TextView tvState = helper.getView(R.id.tvState);
        // qiupiao_2 is passed to ImageLoader as the drawable resource that goes with the icon
        // address.
        ImageLoader.loadImage(mContext, item.getIcon(), ivTicket, R.drawable.qiupiao_2);
        // A type name of exactly "915" is replaced by "赛事" plus EventUtils.getSuffix(); any other
        // name is shown unchanged.
        tvTypeName.setText(item.getTypeName().equals("915") ? "赛事" + EventUtils.getSuffix() : item.getTypeName());
        tvTime.setText(item.getTime());

        // An empty status, or the literal text "null", is rewritten to "2" on the item itself, so
        // later binds of this item see "2".
        if (TextUtils.isEmpty(item.getStatus()) || item.getStatus().equals("null")) {
            item.setStatus("2");
        }
        BallTicketStatus status = BallTicketStatus.getStatus(NumberUtils.parseInt(item.getStatus()));
        tvPrice.setTextColor(status.getColor());
        tvState.setText(status.getText());
        // This uses the same sign rule as the recharge list: "+" is added unless the amount
        // contains a minus.
        tvPrice.setText(TextUtils.isEmpty(item.getAmount()) ? "" :
                (!item.getAmount().contains("-") ? "+" + item.getAmount() : item.getAmount()));
    }
}
