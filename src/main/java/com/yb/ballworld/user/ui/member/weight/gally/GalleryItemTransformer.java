package com.yb.ballworld.user.ui.member.weight.gally;

import android.view.View;

/**
 * Shrinks and fades the gallery's cards the further they are from the middle.
 */
public class GalleryItemTransformer implements GalleryLayoutManager.ItemTransformer {

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        float scale = 1 - 0.2f * Math.min(1f, Math.abs(fraction));
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setScaleX(scale);
        item.setScaleY(scale);
        item.setAlpha(1 - 0.4f * Math.min(1f, Math.abs(fraction)));
    }
}
