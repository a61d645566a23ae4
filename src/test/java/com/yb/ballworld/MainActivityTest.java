package com.yb.ballworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dueeeke.videoplayer.videoview.DanmukuVideoView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends BackendTest {

    @Test
    public void launcherShowsFourTabsAndSwitchesPages() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView tabs = activity.findViewById(R.id.main_tabs);
        assertEquals(4, tabs.getMenu().size());
        assertEquals("Me", tabs.getMenu().getItem(3).getTitle().toString());
        tabs.setSelectedItemId(R.id.tab_me);
        // Pages are found by the tab item id turned into a string, the tag the activity gives each
        // page's fragment.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_me)));
    }

    /**
     * The featured player is the container's first child; this returns null while the container is
     * absent or empty, which lets waitFor keep polling.
     */
    private static DanmukuVideoView featuredPlayer(MainActivity activity) {
        ViewGroup container = activity.findViewById(com.yb.ballworld.main.R.id.fl_live_video_container);
        return container == null ? null : (DanmukuVideoView) container.getChildAt(0);
    }

    @Test
    public void hiddenTabPagesArePausedAndTheShownOneResumed() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> featuredPlayer(activity) != null && featuredPlayer(activity).getCurrentPlayState() == DanmukuVideoView.STATE_PLAYING);
        DanmukuVideoView player = featuredPlayer(activity);
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_home));
        BottomNavigationView tabs = activity.findViewById(R.id.main_tabs);
        tabs.setSelectedItemId(R.id.tab_score);
        // Switching tabs pauses the player without another looper pass.
        assertEquals(DanmukuVideoView.STATE_PAUSED, player.getCurrentPlayState());
        assertFalse(home.isResumed());
        tabs.setSelectedItemId(R.id.tab_home);
        // On return only the fragment's resumed state is checked, not the player's.
        assertTrue(home.isResumed());
    }
}
