/*
 * Holds one view's background resource id and reapplies it through SkinDrawableResolver. The id
 * comes either from android:background in loadFromAttributes or from onSetBackgroundResource. Both
 * paths normalize it with SkinResourceIds and end in applySkin. A view that is a SkinView is
 * registered with SkinChanges.follow at construction.
 */
package com.belnevio.sports;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

/** Keeps a view's background resource (android:background or set later) and sets it again in the current skin. */
public class BackgroundSkinHelper {

    private final View view;
    private int backgroundResId;

    public BackgroundSkinHelper(View view) {
        this.view = view;
        if (view instanceof SkinView) {
            SkinChanges.follow((SkinView) view);
        }
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.background}, defStyleAttr, 0);
        // getResourceId gives 0 when the attribute is absent. A stored 0 makes applySkin leave the
        // background alone.
        backgroundResId = SkinResourceIds.normalize(a.getResourceId(0, 0));
        // A TypedArray must be recycled once read.
        a.recycle();
        applySkin();
    }

    public void onSetBackgroundResource(int resId) {
        backgroundResId = SkinResourceIds.normalize(resId);
        applySkin();
    }

    public void applySkin() {
        if (backgroundResId == 0) {
            return;
        }
        // The padding is saved and restored because setting a background drawable can replace it
        // with the drawable's own padding.
        int l = view.getPaddingLeft(), t = view.getPaddingTop(), r = view.getPaddingRight(), b = view.getPaddingBottom();
        ViewCompat.setBackground(view, SkinDrawableResolver.getDrawable(view.getContext(), backgroundResId));
        view.setPadding(l, t, r, b);
    }
}
