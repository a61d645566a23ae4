/*
 * Restyles tab titles whenever the page changes: onPageSelected runs the library's own handling,
 * then gives every title either the selected drawable or the unselected one. Both setters rerun
 * this for the current tab, so a new drawable shows at once without waiting for a page change.
 */
package com.yb.ballworld.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/** Tabs over a ViewPager, the selected tab's title on one drawable and the others on another. */
public class ScoreInfoTabLayout extends SlidingTabLayout {

    private Drawable selected;
    private Drawable unselected;

    public ScoreInfoTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGradientIndicatorDrawable(Drawable drawable) {
        selected = drawable;
        onPageSelected(getCurrentTab());
    }

    public void setUnSelectIndicatorDrawable(Drawable drawable) {
        unselected = drawable;
        onPageSelected(getCurrentTab());
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        for (int i = 0; i < getTabCount(); i++) {
            // A drawable not yet set is null, which clears that title's background.
            getTitleView(i).setBackground(i == position ? selected : unselected);
        }
    }
}
