package com.yb.ballworld.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An avatar image; in this plain form drawn as given, without the round clip. */
public class STCircleImageView extends AppCompatImageView {

    public STCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
