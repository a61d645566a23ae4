package com.yb.ballworld.baselib.widget.placeholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/** The Home tab's page states, on a background that follows the skin. */
public class HomePlaceholderView extends PlaceholderView {

    public HomePlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBgDraw(Drawable background) {
        setBackground(background);
    }
}
