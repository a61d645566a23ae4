package com.yb.ballworld.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.yb.ballworld.BackendTest;
import com.yb.ballworld.MainActivity;
import com.yb.ballworld.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ScoreHomeTest extends BackendTest {

    private ActivityController<MainActivity> controller;

    /** The Score tab of the launcher, once the football list has arrived. */
    MainActivity openScoreTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ((BottomNavigationView) activity.findViewById(R.id.main_tabs)).setSelectedItemId(R.id.tab_score);
        waitFor(() -> text(activity.getWindow().getDecorView()).contains("Red Lions"));
        return activity;
    }

    @After
    public void closeApp() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                out.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(text(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }

    @Test
    public void footballListMergesStatsAndOddsAndTabsShowTheCachedLists() {
        MainActivity activity = openScoreTab();
        String shown = text(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Premier  Red Lions 1:0 Blue Hawks  67'  HT 1:0  corners 5:2  yellow 1:2  red 0:0  -0.5 / 2.5"));
        assertTrue(shown.contains("Gold Bears 2:2 Iron Rams"));
        TabLayout status = activity.findViewById(com.yb.ballworld.score.R.id.score_status_tabs);
        status.getTabAt(1).select();
        waitFor(() -> !text(activity.getWindow().getDecorView()).contains("Gold Bears"));
        shown = text(activity.getWindow().getDecorView());
        assertTrue(shown.contains("Red Lions") && shown.contains("Green Foxes"));
        assertFalse(shown.contains("White Owls"));
    }
}
