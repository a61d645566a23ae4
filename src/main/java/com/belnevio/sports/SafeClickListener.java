package com.belnevio.sports;

import android.view.View;

/**
 * A click listener that lets through one click per half second, so a double tap opens a screen
 * once.
 */
public abstract class SafeClickListener implements View.OnClickListener {

    private static final long GAP = 500;
    private long last;

    @Override
    public final void onClick(View v) {
        long now = android.os.SystemClock.elapsedRealtime();
        if (last != 0 && now - last < GAP) {
            return;
        }
        last = now;
        onMultiClick(v);
    }

    public abstract void onMultiClick(View view);
}
