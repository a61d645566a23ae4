package com.belnevio.sports;

import android.app.Activity;
import android.content.Intent;

import com.yb.ballworld.launcher.entity.LiveParams;

/**
 * Opens a live room: the room activity (named, as it belongs to the live room's part) with the
 * params (extra "params") and their Intent flags.
 */
public final class LiveNavigator {

    private LiveNavigator() {
    }

    public static void openLiveRoom(Activity activity, LiveParams params) {
        activity.startActivity(new Intent().setClassName(activity, "com.yb.ballworld.main.ui.activity.LiveRoomActivity")
                .putExtra("params", params).addFlags(params.getFlag()));
    }
}
