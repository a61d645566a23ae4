/*
 * Builds each tab as a plain TextView in code. Its selected state, bold type and colour all follow
 * the one isSelector flag of its TabBean. selected(position) rewrites the flags across all items
 * and asks for a redraw, so the drawn tabs always match the flags.
 */
package com.yb.ballworld.baselib.api;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yb.ballworld.baselib.R;
import com.yb.ballworld.common.widget.TabAdapter;

/** Text tabs for a TabSelector; the selected tab is bold and in the accent colour. */
public class BasketRankingTabAdapter extends TabAdapter<BasketRankingTabAdapter.TabBean> {

    public static class TabBean {
        public String tabName;
        public boolean isSelector;

        public TabBean(String tabName, boolean isSelector) {
            this.tabName = tabName;
            this.isSelector = isSelector;
        }
    }

    /** Marks the tab at this position as the only selected one. */
    public void selected(int position) {
        for (int i = 0; i < getCount(); i++) {
            // A position outside 0..getCount()-1 clears every flag, leaving no tab selected.
            getItem(i).isSelector = i == position;
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(ViewGroup parent, int position) {
        TabBean bean = getItem(position);
        TextView tv = new TextView(parent.getContext());
        // Padding is converted from dp by the screen density and truncated: at density 2.75, 14 dp
        // gives 38 px and 8 dp gives 22 px.
        int padH = (int) (14 * parent.getResources().getDisplayMetrics().density);
        int padV = (int) (8 * parent.getResources().getDisplayMetrics().density);
        tv.setPadding(padH, padV, padH, padV);
        tv.setGravity(Gravity.CENTER);
        // The size is given in sp, so the text follows the user's font scale.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setText(bean.tabName);
        tv.setSelected(bean.isSelector);
        tv.setTypeface(bean.isSelector ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        tv.setTextColor(ContextCompat.getColor(parent.getContext(),
                bean.isSelector ? R.color.base_tab_selected : R.color.base_tab_normal));
        return tv;
    }
}
