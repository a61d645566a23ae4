package com.belnevio.sports;

import android.util.Log;

/**
 * Counts the app's tracked events (screen taps, tab selections) in the log.
 */
public class EventTracker {

    public static final EventTracker instance = new EventTracker();

    private int tracked;

    /** A tracked tap. */
    public void trackClick() {
        track();
    }

    public void track() {
        tracked++;
        Log.d("EventTracker", "event " + tracked);
    }

    /** The same tracker, under the name Java callers use. */
    public static final EventTracker INSTANCE = instance;

    /** Tracks the taps on a view (its own click listener stays). */
    public void bind(android.view.View view) {
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                trackClick();
            }
            return false;
        });
    }

    /** Tracks the tab selections of a tab layout. */
    public void trackTabLayout(com.yb.ballworld.common.widget.ScoreInfoTabLayout tabs) {
        tabs.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                track();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }
}
