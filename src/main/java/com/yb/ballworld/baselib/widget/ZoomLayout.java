/*
 * Each zoom step multiplies or divides one shared factor by 1.25, kept between 0.5 and 3, and
 * applies it to every current child. A child added later keeps its own scale until the next step.
 */
package com.yb.ballworld.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** A frame whose content can be zoomed in and out in steps (from its top-left corner). */
public class ZoomLayout extends FrameLayout {

    private float scale = 1f;

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void zoomIn() {
        // Starting from 1, four steps reach about 2.44, and the fifth is clamped from 3.05 down to
        // 3.
        setScale(Math.min(scale * 1.25f, 3f));
    }

    public void zoomOut() {
        setScale(Math.max(scale / 1.25f, 0.5f));
    }

    private void setScale(float value) {
        scale = value;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setPivotX(0);
            child.setPivotY(0);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
