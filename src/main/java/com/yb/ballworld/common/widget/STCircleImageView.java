/*
 * Adds no behaviour to AppCompatImageView; its only constructor takes an attribute set, as XML
 * inflation supplies.
 */
package com.yb.ballworld.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An avatar image view. */
public class STCircleImageView extends AppCompatImageView {

    public STCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
