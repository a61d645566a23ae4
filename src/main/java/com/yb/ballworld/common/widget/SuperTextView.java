/*
 * Builds a settings row in code: a RelativeLayout holding two TextViews, one pinned to the start
 * edge and one to the end, both centred vertically. Their texts can come from XML attributes.
 * Afterwards the right-hand text is changed through a chainable setter or reached directly.
 */
package com.yb.ballworld.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yb.ballworld.baselib.R;

/**
 * A settings-style row: a label on the left and a value on the right. XML attributes
 * sLeftTextString and sRightTextString (res/values/base_attrs.xml).
 */
public class SuperTextView extends RelativeLayout {

    private final TextView leftTextView;
    private final TextView rightTextView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 15 dp turned into pixels: a density of 2.0 gives 30 px of start and end padding, while
        // top and bottom stay 0.
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        setGravity(Gravity.CENTER_VERTICAL);
        leftTextView = new TextView(context);
        leftTextView.setTextColor(ContextCompat.getColor(context, R.color.base_title_text));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_START);
        lp.addRule(CENTER_VERTICAL);
        addView(leftTextView, lp);
        rightTextView = new TextView(context);
        rightTextView.setTextColor(ContextCompat.getColor(context, R.color.base_hint_text));
        // A fresh LayoutParams for the right view, because reusing the first object would give
        // both children the start and the end rule.
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_END);
        lp.addRule(CENTER_VERTICAL);
        addView(rightTextView, lp);
        // A row built in code has no attributes, so both texts stay empty. getString returns null
        // for an unset attribute, and TextView shows null as empty.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
            leftTextView.setText(ta.getString(R.styleable.SuperTextView_sLeftTextString));
            rightTextView.setText(ta.getString(R.styleable.SuperTextView_sRightTextString));
            // The TypedArray is recycled only after both strings have been read.
            ta.recycle();
        }
    }

    /**
     * Returns this so that calls can chain.
     */
    public SuperTextView setRightString(CharSequence text) {
        rightTextView.setText(text);
        return this;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }
}
