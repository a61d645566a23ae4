/*
 * Rebuilds its children on each setTexts call: the old texts are removed, then one centred
 * TextView per element is added with width 0 and weight 1, so the row's width splits equally among
 * them.
 */
package com.yb.ballworld.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of texts of equal width, one per value given to setTexts. */
public class MultTextView<T> extends LinearLayout {

    public MultTextView(Context context) {
        super(context);
    }

    public MultTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTexts(T[] texts) {
        removeAllViews();
        for (T text : texts) {
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            // String.valueOf shows a null element as the text "null" rather than failing.
            view.setText(String.valueOf(text));
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
