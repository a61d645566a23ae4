package com.yb.ballworld.score.ui.match.score.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** A frame whose touches its listener may take (true) or let through to what lies below. */
public class PenetrateFrameLayout extends FrameLayout {

    public interface TouchEventListener {
        boolean onTouch(MotionEvent event);
    }

    public PenetrateFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
