package com.belnevio.sports;

/** A view that looks its skinned colours and drawables up again when the skin changes. */
public interface SkinView {
    void applySkin();
}
