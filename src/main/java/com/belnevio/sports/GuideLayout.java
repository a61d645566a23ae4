package com.belnevio.sports;

/** A guide page's layout and where it sits against the highlighted view (a Gravity). */
public class GuideLayout {

    final int layoutRes;
    final int gravity;

    public GuideLayout(int layoutRes, int gravity) {
        this.layoutRes = layoutRes;
        this.gravity = gravity;
    }
}
