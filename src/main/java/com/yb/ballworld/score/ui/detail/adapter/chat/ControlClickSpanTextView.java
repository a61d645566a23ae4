package com.yb.ballworld.score.ui.detail.adapter.chat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text of a chat row, whose nickname, badges and content are clickable spans.
 */
public class ControlClickSpanTextView extends AppCompatTextView {

    public ControlClickSpanTextView(Context context) {
        super(context);
    }

    public ControlClickSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
