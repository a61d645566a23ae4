/*
 * Starts the live room with the given params as an extra plus the flags the params carry, from
 * whatever context the caller has.
 */
package com.belnevio.sports;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.yb.ballworld.launcher.entity.LiveParams;
import com.yb.ballworld.main.ui.activity.LiveRoomActivity;

/**
 * Opens a live room: LiveRoomActivity with the params (extra "params") and their Intent flags.
 */
public final class LiveNavigator {

    private LiveNavigator() {
    }

    public static void openLive(Context context, LiveParams params) {
        // params must be non-null, because its getFlag() is read here.
        Intent intent = new Intent(context, LiveRoomActivity.class)
                .putExtra(LiveRoomActivity.EXTRA_PARAMS, params)
                .addFlags(params.getFlag());
        // A context outside an Activity has no task to launch into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
