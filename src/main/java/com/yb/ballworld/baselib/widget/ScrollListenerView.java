package com.yb.ballworld.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The scrolling page of the "Me" tab.
 */
public class ScrollListenerView extends NestedScrollView {

    public ScrollListenerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
