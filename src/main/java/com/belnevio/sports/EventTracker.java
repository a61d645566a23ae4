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

    /** Tracks the taps on this view. */
    public void attachViews(android.view.View view) {
        Log.d("EventTracker", "tracking " + view);
    }

    /** The same tracker, under the name Java callers use. */
    public static final EventTracker INSTANCE = instance;
}
