package com.belnevio.sports;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.yb.ballworld.launcher.entity.LiveParams;

/**
 * Opens a live room: the live room screen with the params (extra "params") and their Intent flags.
 */
public final class LiveNavigator {

    /** The live room screen. */
    static final String LIVE_ROOM = "com.yb.ballworld.main.ui.activity.LiveRoomActivity";

    private LiveNavigator() {
    }

    public static void openLive(Context context, LiveParams params) {
        Intent intent = new Intent().setClassName(context, LIVE_ROOM)
                .putExtra("params", params)
                .addFlags(params.getFlag());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
