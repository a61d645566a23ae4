/*
 * Adds nothing to HorizontalScrollView: its three constructors pass their arguments straight to
 * the matching superclass constructors, so it inflates from XML with or without a style attribute.
 */
package com.yb.ballworld.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/** The horizontal scroller that holds a row of tabs. */
public class MyHorizontalScrollView extends HorizontalScrollView {

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
