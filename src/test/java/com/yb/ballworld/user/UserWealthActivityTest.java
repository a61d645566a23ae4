/*
 * Checks the tabs UserWealthActivity builds from UserManager's anchor: with a UserAnchor set, an
 * anchor rank tab comes before the wealth rank tab, and without one there is only the wealth tab.
 * Each test sets the anchor before building the activity through tabs(), and the @After clears it
 * again.
 */
package com.yb.ballworld.user;

import static org.junit.Assert.assertEquals;

import com.belnevio.sports.UserManager;
import com.flyco.tablayout.SlidingTabLayout;
import com.yb.ballworld.BackendTest;
import com.yb.ballworld.R;
import com.yb.ballworld.baselib.data.UserAnchor;
import com.yb.ballworld.user.ui.account.activity.UserWealthActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

public class UserWealthActivityTest extends BackendTest {

    @After
    public void clear() {
        // The anchor is kept by UserManager across tests; if it were left set, the next test would
        // see two tabs.
        UserManager.setUserAnchor(null);
    }

    private static SlidingTabLayout tabs() {
        // The activity is built fully set up, so the anchor has to be in place before this is
        // called.
        UserWealthActivity activity = Robolectric.buildActivity(UserWealthActivity.class).setup().get();
        return activity.findViewById(R.id.wealth_tab_layout);
    }

    @Test
    public void anchorsGetTheAnchorTabBeforeTheWealthTab() {
        UserManager.setUserAnchor(new UserAnchor());
        SlidingTabLayout tabs = tabs();
        assertEquals(2, tabs.getTabCount());
        assertEquals("Anchor rank", tabs.getTitleView(0).getText().toString());
        assertEquals("Wealth rank", tabs.getTitleView(1).getText().toString());
    }

    @Test
    public void othersGetTheWealthTabAlone() {
        SlidingTabLayout tabs = tabs();
        assertEquals(1, tabs.getTabCount());
        assertEquals("Wealth rank", tabs.getTitleView(0).getText().toString());
    }
}
