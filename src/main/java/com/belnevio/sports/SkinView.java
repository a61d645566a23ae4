package com.belnevio.sports;

/** A view that takes the current skin's colours and drawables again when the skin changes. */
public interface SkinView {

    void applySkin();
}
