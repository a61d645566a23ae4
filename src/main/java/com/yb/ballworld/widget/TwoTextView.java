package com.yb.ballworld.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A label (text1) and a value (text2) side by side, e.g. a pick and its odds; the value can be
 * hidden, coloured and marked with an icon on its right. The flag of the colour and icon setters
 * says whether the label takes them too.
 */
public class TwoTextView extends LinearLayout {

    private final TextView text1;
    private final TextView text2;

    public TwoTextView(Context context) {
        this(context, null);
    }

    public TwoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        text1 = new TextView(context);
        text2 = new TextView(context);
        text2.setPadding(8, 0, 0, 0);
        addView(text1);
        addView(text2);
    }

    public void setText1(String text) {
        text1.setText(text);
    }

    public void setText2(String text) {
        text2.setText(text);
    }

    public String getText2() {
        return text2.getText().toString();
    }

    public void showText2() {
        text2.setVisibility(VISIBLE);
    }

    public void hideText2() {
        text2.setVisibility(GONE);
    }

    public void setValueTextColor(int colorRes, boolean label) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        text2.setTextColor(color);
        if (label) {
            text1.setTextColor(color);
        }
    }

    public void setTextColorRes(int colorRes, boolean label) {
        setValueTextColor(colorRes, label);
    }

    /** The icon right of the value; 0 for none. */
    public void setValueIcon(int drawableRes, boolean label) {
        text2.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
        if (label) {
            text1.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
        }
    }

    /** The icon left of the label. */
    public void setLeftDrawable(int drawableRes) {
        text1.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }
}
