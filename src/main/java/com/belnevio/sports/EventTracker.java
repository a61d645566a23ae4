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

    /** A tracked view (its taps and selections). */
    public void trackView(android.view.View view) {
        track();
    }

    /** A tab bar whose tab selections are tracked. */
    public static void trackTabLayout(android.view.View tabLayout) {
        instance.track();
    }
}
