/*
 * Renders selectable amount options for an exchange screen. A selected row shows its text and unit
 * in the theme colour with the bg_stroke_c5_main border. Any other row uses the skin text colour
 * with amount_not_border_drawable.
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

public class WalletMoneyExchangeTabAdapter extends BaseQuickAdapter<MoneyItem,BaseViewHolder> {


    public WalletMoneyExchangeTabAdapter(@Nullable List<MoneyItem> data) {
        super(R.layout.user_wallet_money_exchange_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyItem item,int position) {
        // Colours and background are decided only here, from isSelected, so a change of selection
        // shows only after the row is rebound.
        helper.setText(R.id.tv_money_num, item.getText())
                .setTextColor(R.id.tv_money_num,ColorResolver.getColor(mContext,item.isSelected() ? R.color.color_theme_color : R.color.skin_2C2A29_E5FFFFFF))
                .setTextColor(R.id.tv_money_unit,ColorResolver.getColor(mContext,item.isSelected() ? R.color.color_theme_color : R.color.skin_2C2A29_E5FFFFFF));
                helper.getView(R.id.rl_pay_layout).setBackgroundDrawable(item.isSelected() ? DeviceUtils.getDrawable(R.drawable.bg_stroke_c5_main) : ColorResolver.getInstance().loadDrawable(R.drawable.amount_not_border_drawable))
                ;
    }
}
