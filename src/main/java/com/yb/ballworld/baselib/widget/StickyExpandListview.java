package com.yb.ballworld.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * The tournament browser's list. The group header given by setHeaderView is kept for the sticky
 * title; in this plain form it is not drawn over the list.
 */
public class StickyExpandListview extends ExpandableListView {

    private View headerView;

    public StickyExpandListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderView(View view) {
        headerView = view;
    }
}
