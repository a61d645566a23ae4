/*
 * Binds recharge records into item_recharge rows. convert fills in the title, order number, a
 * relative creation time, pay type, a signed amount and a status; the status colour also tints the
 * amount. It also wires the copy button to the adapter's item child click listener.
 * getDateFriendlyStr turns the creation time into a today or yesterday label, or else a full date,
 * and reads the clock again on each bind through millisToDate.
 */
package com.yb.ballworld.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnevio.sports.DeviceUtils;
import com.belnevio.sports.RechargeRecordResponse;
import com.yb.ballworld.baselib.utils.NumberUtils;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.data.BallTicketStatus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RechargeListAdapter extends BaseQuickAdapter<RechargeRecordResponse.Record, BaseViewHolder> {

    public RechargeListAdapter(@Nullable List<RechargeRecordResponse.Record> data) {
        super(R.layout.item_recharge, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecordResponse.Record item, int position) {
        helper.setText(R.id.tv_title, item.getTitle());                            //方式
        helper.setText(R.id.tv_order_num, item.getOrderNo());                        //单号
        // The timestamp is concatenated into text because getDateFriendlyStr and millisToDate take
        // strings and parse them back with Long.valueOf.
        helper.setText(R.id.tv_charge_time, getDateFriendlyStr(item.getCreateTime() + ""));                    //充值时间
        helper.setText(R.id.tv_pay_type, item.getPayType());                         //支付
        TextView tv_order_amount = helper.getView(R.id.tv_order_amount);
        // An amount without a minus sign gets a leading plus, so "50" shows "+50" while "-20" is
        // left as is; an empty amount shows nothing.
        tv_order_amount.setText(TextUtils.isEmpty(item.getAmount()) ? "" :
                (!item.getAmount().contains("-") ? "+" + item.getAmount() : item.getAmount()));                   //充值金额
        TextView tv_charge_state = helper.getView(R.id.tv_charge_state);       //充值状态
        // The status string is parsed to an int and mapped to a BallTicketStatus, which supplies
        // both the amount colour and the state label.
        BallTicketStatus status = BallTicketStatus.getStatus(NumberUtils.parseInt(item.getStatus()));
        tv_order_amount.setTextColor(status.getColor());
        tv_charge_state.setText(status.getText());

        // The listener is replaced on every bind so the captured position matches the row now
        // shown; a click is forwarded as an item child click.
        helper.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnItemChildClickListener().onItemChildClick(RechargeListAdapter.this, v, position);
            }
        });
    }

    /**
     * 根据时间戳判断时间与现在的时间差
     *
     * @param date 传入的时间戳
     * @return 处理结果
     */
    private String getDateFriendlyStr(String date) {
        //获取当前时间
        String time = System.currentTimeMillis() + "";// 获取当前系统毫秒数
        // Days are compared as yyyyMMdd integers, so 23:59 and 00:01 count as different days even
        // though they are minutes apart.
        int day = NumberUtils.parseInt(millisToDate(date, "yyyyMMdd"));
        int today = NumberUtils.parseInt(millisToDate(time, "yyyyMMdd"));
        // Yesterday is taken as now minus exactly 24 hours, then reduced to its calendar day.
        String yesterday = (System.currentTimeMillis() - 1000 * 60 * 60 * 24) + ""; // 获取昨天毫秒数
        int yesterdayDay = NumberUtils.parseInt(millisToDate(yesterday, "yyyyMMdd"));

        if (day == today) {
            return DeviceUtils.getString(R.string.user_today) + millisToDate(date, "HH:mm");
        }
        if (day == yesterdayDay) {
            return DeviceUtils.getString(R.string.user_yesterday) + millisToDate(date, "HH:mm");
        }
        return millisToDate(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * SimpleDateFormat uses the default locale and time zone; a non-numeric input is caught and
     * logged, and the method returns an empty string.
     */
    private String millisToDate(String millis, String format) {
        try {
            long start = Long.valueOf(millis);
            Date dat = new Date(start);
            SimpleDateFormat sdf2 = new SimpleDateFormat(format);
            return sdf2.format(dat);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
