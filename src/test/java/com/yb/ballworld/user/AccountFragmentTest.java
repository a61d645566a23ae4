/*
 * Checks the Me tab of MainActivity when logged out, when logged in, and when a route is missing.
 * openMeTab selects the tab through the bottom navigation. me finds the tab's fragment by the tab
 * id used as its tag. opens taps a view and returns the class name of the Activity that the tap
 * started. signOut logs out after each test.
 */
package com.yb.ballworld.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belnevio.sports.UserManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.yb.ballworld.BackendTest;
import com.yb.ballworld.MainActivity;
import com.yb.ballworld.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public class AccountFragmentTest extends BackendTest {

    @After
    public void signOut() {
        UserManager.logout();
    }

    private static MainActivity openMeTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.main_tabs)).setSelectedItemId(R.id.tab_me);
        return activity;
    }

    /** The Me tab's page (the other tabs' pages stay, hidden, with views of the same ids). */
    private static View me(MainActivity activity) {
        // The fragment tag is the tab's menu id written as a string.
        return activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_me)).getView();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) me(activity).findViewById(id)).getText().toString();
    }

    /** Taps the view and returns the class of the screen it opened. */
    private static String opens(MainActivity activity, int id) {
        me(activity).findViewById(id).performClick();
        // peek waits without consuming the intent, and get then removes it, so the next call to
        // opens sees only its own start.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void loggedOutShowsTheLoginPromptsAndEntriesOpenLogin() {
        MainActivity activity = openMeTab();
        assertEquals("Log in / Register", text(activity, R.id.tvUsername));
        assertEquals("Log in to see more", text(activity, R.id.tvDesc));
        // With no one signed in, every one of these entries leads to UserLoginActivity.
        for (int id : new int[]{R.id.tv_user_integral, R.id.rl_to_member, R.id.tv_follow_num, R.id.tv_message_num, R.id.tv_my_order}) {
            assertEquals("com.yb.ballworld.user.ui.login.UserLoginActivity", opens(activity, id));
        }
    }

    @Test
    public void loggedInShowsProfileCountsAndBalancesAndEachEntryOpensItsScreen() {
        signIn("13800000001", "pass1234");
        MainActivity activity = openMeTab();
        // The wait covers the message and fan counts, so the profile is loaded before the other
        // fields are read.
        waitFor(() -> text(activity, R.id.tv_message_num).equals("2") && text(activity, R.id.tv_fan_num).equals("1"));
        assertEquals("球迷小王", text(activity, R.id.tvUsername));
        assertEquals("1", text(activity, R.id.tv_follow_num));
        assertEquals("1250", text(activity, R.id.tv_user_integral));
        assertEquals("个", text(activity, R.id.tv_integral_type));
        assertEquals("3000", text(activity, R.id.tv_wallet));
        assertEquals(View.VISIBLE, me(activity).findViewById(R.id.iv_user_wealth).getVisibility());

        // A LinkedHashMap keeps the taps in insertion order.
        Map<Integer, String> entries = new LinkedHashMap<>();
        entries.put(R.id.tv_user_integral, "user.ui.account.activity.WalletActivity");
        entries.put(R.id.iv_setting, "user.ui.account.activity.AccountSettingActivity");
        entries.put(R.id.tv_wealth_level, "user.ui.account.activity.UserWealthActivity");
        entries.put(R.id.tv_loudspeaker_hostory, "main.ui.activity.TheHornActivity");
        entries.put(R.id.tv_my_order, "main.ui.activity.MyAnchorListActivity");
        entries.put(R.id.view_ball_ticket, "baselib.ui.MissionDetailsActivity");
        entries.put(R.id.tv_message_num, "user.ui.account.activity.UserMyMessageActivity");
        entries.put(R.id.tv_apply, "baselib.web.WebActivity");
        for (Map.Entry<Integer, String> entry : entries.entrySet()) {
            // Each expected value is a class name under com.yb.ballworld.
            assertEquals("com.yb.ballworld." + entry.getValue(), opens(activity, entry.getKey()));
        }
    }

    @Test
    public void withoutTheAnchorApplyProviderTheTabOpensAndTheApplyEntryOpensNothing() throws Exception {
        // the route table of this run lacks the provider (App puts it back for the next test)
        Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        routes.setAccessible(true);
        ((Map<?, ?>) routes.get(null)).remove("/LIVE/AnchorApplyProvider");
        signIn("13800000001", "pass1234");
        MainActivity activity = openMeTab();
        waitFor(() -> text(activity, R.id.tv_fan_num).equals("1"));
        assertEquals("球迷小王", text(activity, R.id.tvUsername));
        me(activity).findViewById(R.id.tv_apply).performClick();
        // peek returns null, so the tap on tv_apply started no Activity.
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }
}
