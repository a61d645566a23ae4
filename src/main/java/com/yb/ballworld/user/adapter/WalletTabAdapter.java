/*
 * Renders pay channels as selectable tabs, each with its name, an icon loaded from the channel,
 * and a border that marks the selected channel.
 */
package com.yb.ballworld.user.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnevio.sports.ColorResolver;
import com.belnevio.sports.DeviceUtils;
import com.belnevio.sports.DimenUtils;
import com.belnevio.sports.ImageLoader;
import com.belnevio.sports.PayChannel;
import com.yb.ballworld.user.R;

import java.util.List;

public class WalletTabAdapter extends BaseQuickAdapter<PayChannel,BaseViewHolder> {

    public WalletTabAdapter(@Nullable List<PayChannel> data) {
        super(R.layout.user_wallet_tab_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayChannel item, int position) {
        helper.setText(R.id.iv_wallet_item_title,item.getName())
                .setTextColor(R.id.iv_wallet_item_title,ColorResolver.getColor(mContext,item.isSelected() ? R.color.color_theme_color : R.color.skin_2C2A29_E5FFFFFF));
        ImageView iv_icon = helper.getView(R.id.iv_wallet_item_icon);
        // The icon is requested at 24dp by 24dp, converted to pixels, so every channel icon loads
        // at the same size.
        ImageLoader.loadImageWithSize(mContext,item.getIcon(),
                iv_icon,DimenUtils.dp2px(24.0F),DimenUtils.dp2px(24.0F));
         // The unselected background comes from ColorResolver.getDrawable with mContext, not from
         // ColorResolver.getInstance as in the amount adapters.
         helper.getView(R.id.rl_pay_layout).setBackground(item.isSelected() ? DeviceUtils.getDrawable(R.drawable.amount_border_drawable) : ColorResolver.getDrawable(mContext,R.drawable.amount_not_border_drawable))
;
    }
}
