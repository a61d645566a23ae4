package com.yb.ballworld.information.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The tag cloud's layout; its adapter tells which tags may be selected. */
public class FlowTagLayout extends LinearLayout {

    public interface SelectionProvider {
        boolean isSelectable(int position);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
