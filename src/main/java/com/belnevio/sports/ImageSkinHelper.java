package com.belnevio.sports;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Keeps an image view's image resource (android:src or set later) and sets it in the current
 * skin: at once when set later, and on each skin change (the view shows its XML image itself).
 */
public class ImageSkinHelper {

    private final ImageView view;
    private int srcResId;

    public ImageSkinHelper(ImageView view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.src}, defStyleAttr, 0);
        srcResId = SkinResourceIds.normalize(a.getResourceId(0, 0));
        a.recycle();
    }

    public void onSetImageResource(int resId) {
        srcResId = SkinResourceIds.normalize(resId);
        if (srcResId == 0) {
            view.setImageDrawable(null);
        }
        applySkin();
    }

    public void applySkin() {
        if (srcResId != 0) {
            view.setImageDrawable(SkinDrawableResolver.getDrawable(view.getContext(), srcResId));
        }
    }
}
