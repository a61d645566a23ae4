/*
 * Tracks live activities and how many are started, as application lifecycle callbacks. Created
 * activities are appended to a static list and removed when destroyed, so the list keeps creation
 * order. A started counter rises on start and falls on stop, and isForeground reads it. All state
 * is static, so every instance shares it.
 */
package com.belnevio.sports;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** The app's activities in start order (registered by App); the top one is the last created. */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();
    private static int started;

    public static Activity getTopActivity() {
        // Gives null when no activity is alive.
        return ACTIVITIES.isEmpty() ? null : ACTIVITIES.get(ACTIVITIES.size() - 1);
    }

    /** At least one activity is started (visible). */
    static boolean isForeground() {
        // For example, A starts, B starts, then A stops: the counter is 1, so the app is still
        // foreground.
        return started > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ACTIVITIES.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // An activity destroyed below the top also drops out, so the last element stays the newest
        // live one.
        ACTIVITIES.remove(activity);
    }
}
