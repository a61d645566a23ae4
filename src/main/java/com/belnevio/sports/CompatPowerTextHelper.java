package com.belnevio.sports;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The skin side of a text view: the compound drawables and text colour it was given by resource
 * (android:drawableLeft/Top/Right/Bottom, android:textColor), resolved again for the current skin.
 */
public class CompatPowerTextHelper {

    private static final int[] ATTRS = {android.R.attr.drawableLeft, android.R.attr.drawableTop,
            android.R.attr.drawableRight, android.R.attr.drawableBottom, android.R.attr.textColor};

    private final TextView view;
    private final int[] resIds = new int[ATTRS.length];

    public CompatPowerTextHelper(TextView view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = view.getContext().obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        for (int i = 0; i < ATTRS.length; i++) {
            resIds[i] = ta.getResourceId(i, 0);
        }
        ta.recycle();
    }

    /** The compound drawables by side (left, top, right, bottom): those given by resource, else the view's own. */
    public Drawable[] obtainCompoundDrawables() {
        Drawable[] drawables = view.getCompoundDrawables();
        for (int i = 0; i < 4; i++) {
            if (resIds[i] != 0) {
                drawables[i] = SkinDrawableResolver.getDrawable(view.getContext(), resIds[i]);
            }
        }
        return drawables;
    }

    public void applySkin() {
        if (resIds[4] != 0) {
            view.setTextColor(ColorResolver.getColorStateList(view.getContext(), resIds[4]));
        }
    }

    /** A new text appearance sets the text colour; a colour given by resource no longer applies. */
    public void onSetTextAppearance(Context context, int resId) {
        resIds[4] = 0;
    }
}
