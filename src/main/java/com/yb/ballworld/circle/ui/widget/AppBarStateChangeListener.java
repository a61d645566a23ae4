/*
 * Maps each offset callback from the AppBarLayout to a state and calls onStateChanged only when
 * that state differs from the last one reported, so a scroll gives one call per change.
 */
package com.yb.ballworld.circle.ui.widget;

import com.google.android.material.appbar.AppBarLayout;

/** Reports an app bar's state when it changes: fully expanded, fully collapsed, or in between. */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Starting as IDLE means a first offset part-way reports nothing; the first report is EXPANDED
     * or COLLAPSED.
     */
    private State current = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Offsets run from zero downwards; with a scroll range of 300, an offset of -300 is
        // COLLAPSED and -120 is IDLE.
        State state = verticalOffset == 0 ? State.EXPANDED
                : Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() ? State.COLLAPSED : State.IDLE;
        if (state != current) {
            current = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
