/*
 * Shows sport tabs from SelectorBean names, inflating the same layout as the sub tabs. Unlike that
 * adapter, it ignores each bean's selected flag and keeps the choice as one index.
 */
package com.yb.ballworld.baselib.api;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yb.ballworld.baselib.api.MatchLibSubTabAdapter.SelectorBean;
import com.yb.ballworld.common.widget.TabAdapter;
import com.yb.ballworld.information.R;

/** The tournament browser's sport tabs (football, basketball, e-sport); one is selected. */
public class MatchLibTabAdapter extends TabAdapter<SelectorBean> {

    /**
     * This starts at 0, so the first tab shows as selected before any call to selected.
     */
    private int selectPosition;

    public void selected(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    @Override
    public View getView(ViewGroup parent, int position) {
        // The inflated root is cast to TextView, so the layout's root must stay a TextView or this
        // throws ClassCastException.
        TextView tab = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_lib_sub_tab, parent, false);
        tab.setText(getItem(position).getTabName());
        tab.setSelected(position == selectPosition);
        return tab;
    }
}
