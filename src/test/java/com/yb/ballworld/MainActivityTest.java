package com.yb.ballworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_me)));
    }
}
