package com.belnevio.sports;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Keeps a text view's compound drawable resources (android:drawableLeft/Top/Right/Bottom) and
 * text colour resource (android:textColor, or that of a text appearance) and gives them in the
 * current skin.
 */
public class CompatPowerTextHelper {

    /** In ascending id order, as obtainStyledAttributes needs; SLOTS gives each one's place L/T/R/B. */
    private static final int[] ATTRS = {android.R.attr.drawableTop, android.R.attr.drawableBottom,
            android.R.attr.drawableLeft, android.R.attr.drawableRight};
    private static final int[] SLOTS = {1, 3, 0, 2};

    private final TextView view;
    private final int[] drawableResIds = new int[4];
    private int textColorResId;

    public CompatPowerTextHelper(TextView view) {
        this.view = view;
        if (view instanceof SkinView) {
            SkinChanges.follow((SkinView) view);
        }
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        for (int i = 0; i < 4; i++) {
            drawableResIds[SLOTS[i]] = SkinResourceIds.normalize(a.getResourceId(i, 0));
        }
        a.recycle();
        a = view.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor}, defStyleAttr, 0);
        textColorResId = SkinResourceIds.normalize(a.getResourceId(0, 0));
        a.recycle();
    }

    /** Left, top, right, bottom: the skin's drawable for a resource, else the one on the view. */
    public Drawable[] obtainCompoundDrawables() {
        Drawable[] drawables = view.getCompoundDrawables();
        for (int i = 0; i < 4; i++) {
            if (drawableResIds[i] != 0) {
                drawables[i] = SkinDrawableResolver.getDrawable(view.getContext(), drawableResIds[i]);
            }
        }
        return drawables;
    }

    public void onSetTextAppearance(Context context, int resId) {
        TypedArray a = context.obtainStyledAttributes(resId, new int[]{android.R.attr.textColor});
        textColorResId = SkinResourceIds.normalize(a.getResourceId(0, 0));
        a.recycle();
        applySkin();
    }

    public void applySkin() {
        if (textColorResId != 0) {
            view.setTextColor(ColorResolver.getColorStateList(view.getContext(), textColorResId));
        }
    }
}
