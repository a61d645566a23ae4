/*
 * Binds each exchange record to one row of member_prize_history_item by filling four text views.
 * BaseQuickAdapter calls convert once per record.
 */
package com.yb.ballworld.user.adapter;

import com.belnevio.sports.PrizeHistoryPage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yb.ballworld.user.R;

import java.util.List;

/**
 * Rows of the ticket exchange history: time, tickets spent, rate and units received.
 */
public class PrizeHistoryAdapter extends BaseQuickAdapter<PrizeHistoryPage.Record, BaseViewHolder> {

    public PrizeHistoryAdapter(List<PrizeHistoryPage.Record> data) {
        super(R.layout.member_prize_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrizeHistoryPage.Record item, int position) {
        helper.setText(R.id.tv_history_time, item.getCreatedDate());
        helper.setText(R.id.tv_history_tickets, String.valueOf(item.getExchangeAmount()));
        // The rate is concatenated as "N:1", e.g. 10 gives "10:1". The counts go through
        // String.valueOf because setText with an int takes a string resource id.
        helper.setText(R.id.tv_history_rate, item.getExchangeRate() + ":1");
        helper.setText(R.id.tv_history_received, String.valueOf(item.getReceiveAmount()));
    }
}
