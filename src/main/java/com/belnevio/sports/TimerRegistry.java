/*
 * Runs one shared one-second tick on the main looper and passes each registered callback the
 * running count of ticks since the clock first started.
 */
package com.belnevio.sports;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** One clock on the main thread that tells each registered callback the seconds since it started. */
public class TimerRegistry {
    private static final List<TimerCallback> CALLBACKS = new ArrayList<>();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static long seconds;

    private static final Runnable TICK = new Runnable() {
        @Override
        public void run() {
            seconds++;
            // Iterating over a copy lets a callback register another during the tick without a
            // ConcurrentModificationException.
            for (TimerCallback callback : new ArrayList<>(CALLBACKS)) {
                callback.callBack(seconds);
            }
            HANDLER.postDelayed(this, 1000);
        }
    };

    public static void register(TimerCallback callback) {
        // Removing first leaves only one pending tick, so the count rises once per second however
        // many callbacks register; each registration restarts the wait to the next tick.
        HANDLER.removeCallbacks(TICK);
        HANDLER.postDelayed(TICK, 1000);
        if (!CALLBACKS.contains(callback)) {
            CALLBACKS.add(callback);
        }
    }
}
