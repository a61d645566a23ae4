/*
 * Renders selectable money amounts. Each row shows the amount twice, plain in tv_money_num and
 * with a "￥" prefix in tv_money_num1. Colours and border switch on the item's selected flag.
 */
package com.yb.ballworld.user.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnevio.sports.ColorResolver;
import com.belnevio.sports.DeviceUtils;
import com.belnevio.sports.MoneyItem;
import com.yb.ballworld.user.R;

import java.util.List;

public class WalletMoneyTabAdapter extends BaseQuickAdapter<MoneyItem,BaseViewHolder> {


    public WalletMoneyTabAdapter(@Nullable List<MoneyItem> data) {
        super(R.layout.user_wallet_money_item_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyItem item, int position) {
        helper.setText(R.id.tv_money_num, item.getText())
                .setText(R.id.tv_money_num1,"￥"+ item.getText())
                .setTextColor(R.id.tv_money_num,ColorResolver.getColor(mContext,item.isSelected() ? R.color.color_theme_color : R.color.skin_2C2A29_E5FFFFFF))
                .setTextColor(R.id.tv_money_unit,ColorResolver.getColor(mContext,item.isSelected() ? R.color.color_theme_color : R.color.skin_2C2A29_E5FFFFFF))
                .setTextColor(R.id.tv_money_num1,ColorResolver.getColor(mContext,item.isSelected() ? R.color.color_theme_color : R.color.skin_9BA7BD_66FFFFFF));
        // Selected rows get amount_border_drawable; others get amount_not_border_drawable, loaded
        // through the ColorResolver instance.
        helper.getView(R.id.rl_pay_layout).setBackground(item.isSelected() ? DeviceUtils.getDrawable(R.drawable.amount_border_drawable) : ColorResolver.getInstance().loadDrawable(R.drawable.amount_not_border_drawable))
                ;
    }
}
