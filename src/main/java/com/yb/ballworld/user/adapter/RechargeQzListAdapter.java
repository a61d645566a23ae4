/*
 * Binds withdrawal records into item_recharge_piao_to_zhuan rows. convert sets a fixed title, the
 * order number, the creation time text, an exchange amount built from a string resource, and a
 * coloured status. It wires the copy button to the item child click listener. The remark row is
 * shown only for failed records.
 */
package com.yb.ballworld.user.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnevio.sports.ColorResolver;
import com.belnevio.sports.DeviceUtils;
import com.belnevio.sports.WithdrawRecordPage;
import com.yb.ballworld.baselib.utils.NumberUtils;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.data.QzWithdrawStatus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RechargeQzListAdapter extends BaseQuickAdapter<WithdrawRecordPage.Record, BaseViewHolder> {

    public RechargeQzListAdapter(@Nullable List<WithdrawRecordPage.Record> data) {
        super(R.layout.item_recharge_piao_to_zhuan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawRecordPage.Record item, int position) {
        // Every row gets this same literal title; no field of the record is read for it.
        helper.setText(R.id.tv_title, "球钻兑换");                            //方式
        helper.setText(R.id.tv_order_num, item.getOrderNo());                        //单号
        // The creation time is shown exactly as the record supplies it, with no today or yesterday
        // formatting applied.
        helper.setText(R.id.tv_charge_time, item.getCreateTime());                    //充值时间
        TextView tv_order_amount = helper.getView(R.id.tv_order_amount);  //兑换金额
        try {
            // The calculated value fills userPay_exchange_tip_2, and the result is rendered as
            // HTML. If anything here throws, the amount text is cleared for this bind.
            String jinbi=NumberUtils.calculate(item.getAmount(),"100",0);
            tv_order_amount.setText(Html.fromHtml(String.format(DeviceUtils.getString(R.string.userPay_exchange_tip_2),jinbi)));
        } catch (Exception e) {
            tv_order_amount.setText("");
        }
        TextView tv_charge_state = helper.getView(R.id.tv_charge_state);  //充值状态
        // Here the status colour is a resource id resolved through ColorResolver with the
        // application context, and it tints the state label rather than the amount.
        QzWithdrawStatus qzWithdrawStatus = QzWithdrawStatus.getStatus(NumberUtils.parseInt(item.getStatus()));
        tv_charge_state.setTextColor(ColorResolver.getColor(DeviceUtils.getContext(), qzWithdrawStatus.getColor()));
        tv_charge_state.setText(qzWithdrawStatus.getText());

        // The listener is set again on each bind so position stays current when rows are recycled.
        helper.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnItemChildClickListener().onItemChildClick(RechargeQzListAdapter.this, v, position);
            }
        });

        // Only QzWithdrawStatus.FAILURE shows the remark; every other status sets tv_mark to GONE,
        // so a recycled row does not keep an earlier failure's remark.
        boolean isShowMark = qzWithdrawStatus == QzWithdrawStatus.FAILURE;
        if (isShowMark) {
            // remark is read directly as a field, not through a getter.
            helper.setText(R.id.tv_mark, item.remark);
            helper.getView(R.id.tv_mark).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_mark).setVisibility(View.GONE);
        }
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
        int d = NumberUtils.parseInt(millisToDate(date, "yyyyMMdd"));
        int tt = NumberUtils.parseInt(millisToDate(time, "yyyyMMdd"));
        String yesterday = (System.currentTimeMillis() - 1000 * 60 * 60 * 24) + ""; // 获取昨天毫秒数
        int ttt = NumberUtils.parseInt(millisToDate(yesterday, "yyyyMMdd"));

        if (d == tt) {
            return DeviceUtils.getString(R.string.user_today) + millisToDate(date, "HH:mm");
        }
        if (d == ttt) {
            return DeviceUtils.getString(R.string.user_yesterday) + millisToDate(date, "HH:mm");
        }
        return millisToDate(date, "yyyy-MM-dd HH:mm");
    }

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
