package com.yb.ballworld.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belnevio.sports.LiveNavigator;
import com.google.android.material.tabs.TabLayout;
import com.yb.ballworld.BackendTest;
import com.yb.ballworld.MainActivity;
import com.yb.ballworld.R;
import com.yb.ballworld.launcher.entity.LiveParams;
import com.yb.ballworld.main.ui.activity.LiveRoomActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LiveRoomActivityTest extends BackendTest {

    /** Opens the room the way the app does and lets the test drive it. */
    public static LiveRoomActivity openRoom(String anchorId) {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LiveNavigator.openLive(main, new LiveParams(anchorId));
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(LiveRoomActivity.class, next).setup().get();
    }

    @Test
    public void theRoomOpensWithItsChatFirst() {
        LiveRoomActivity room = openRoom("20001");
        assertEquals("Live room of anchor 20001", ((TextView) room.findViewById(R.id.live_room_title)).getText().toString());
        assertEquals("Chat", ((TabLayout) room.findViewById(R.id.live_room_tabs)).getTabAt(0).getText().toString());
    }
}
