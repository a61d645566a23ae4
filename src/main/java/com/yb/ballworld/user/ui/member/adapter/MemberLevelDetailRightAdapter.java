/*
 * Renders each rules bean as one vertical column of a horizontally scrolling table. The column
 * holds a title cell, then one cell per rule value, and every cell is followed by a 0.5dp divider.
 * The cells are built in code rather than taken from the layout.
 */
package com.yb.ballworld.user.ui.member.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnevio.sports.ColorResolver;
import com.belnevio.sports.DimenUtils;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.ui.member.bean.MemberQuanRuleAndShuomingBean;

public class MemberLevelDetailRightAdapter extends BaseQuickAdapter<MemberQuanRuleAndShuomingBean, BaseViewHolder> {

    public MemberLevelDetailRightAdapter() {
        super(R.layout.member_data_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberQuanRuleAndShuomingBean item, int position) {
        if (item == null) return;
        LinearLayout layout_container = helper.getView(R.id.layout_container);
        // Without this, a recycled holder would keep its previous cells, and the column would grow
        // with every rebind.
        layout_container.removeAllViews();
        String name = item.getTitle();

        TextView textView_title = new TextView(mContext);
        textView_title.setWidth(-1);
        // 42dp plus the 0.5dp divider gives 42.5dp, the row height the left adapter uses, so each
        // cell here sits beside a row on the left.
        textView_title.setHeight(DimenUtils.dp(42));//px
        textView_title.setBackgroundColor(ColorResolver.getColor(mContext ,R.color.skin_f5fbfbfb_0AFFFFFF));

        textView_title.setTextSize(11);
        textView_title.setTextColor(ColorResolver.getColor(mContext ,R.color.skin_505B71_ccffffff));
        textView_title.setGravity(Gravity.CENTER);
        // The title text is padded with two spaces on each side.
        textView_title.setText( "  " + name + "  ");


        TextView titleDivider = new TextView(mContext);
        titleDivider.setWidth(-1);
        titleDivider.setHeight(DimenUtils.dp(0.5f));//px
        titleDivider.setBackgroundColor(ColorResolver.getColor(mContext ,R.color.color_dividing));

        layout_container.addView(textView_title);
        layout_container.addView(titleDivider);

        // Cells follow list order; the title cell faces the left header, so the rule at index 0
        // lines up with Lv0, index 1 with Lv1, and so on.
        for (int i = 0; i < item.getRules().size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setWidth(-1);
            textView.setHeight(DimenUtils.dp(42));//px

            textView.setTextSize(11);
            textView.setTextColor(ColorResolver.getColor(mContext ,R.color.skin_505B71_ccffffff));
            textView.setGravity(Gravity.CENTER);
            // An empty value or "0" shows "-". Otherwise a column whose title contains "汇率"
            // appends ":1", so a value of "10" shows "10:1" there and plain "10" in other columns.
            if (name.contains("汇率")) {
                textView.setText(TextUtils.isEmpty(item.getRules().get(i).getValue()) ? "-" : "0".equals((item.getRules().get(i).getValue())) ? "-" : item.getRules().get(i).getValue() + ":1");
            } else {
                textView.setText(TextUtils.isEmpty(item.getRules().get(i).getValue()) ? "-" : "0".equals((item.getRules().get(i).getValue())) ? "-" : item.getRules().get(i).getValue());
            }

            TextView cellDivider = new TextView(mContext);
            cellDivider.setWidth(-1);
            cellDivider.setHeight(DimenUtils.dp(0.5f));//px
            cellDivider.setBackgroundColor(ColorResolver.getColor(mContext ,R.color.color_dividing));

            layout_container.addView(textView);
            layout_container.addView(cellDivider);
        }
    }
}
