/*
 * Hosts the app's four top-level pages under bottom tabs, keeping at most one fragment per tab,
 * tagged by the tab's id, and switching between them by hide and show in a single transaction.
 * onCreate wires the tab listener and shows Home only on a fresh start, since after recreation the
 * fragment manager restores the pages. It also starts two repeating refresh broadcasts on a
 * main-thread handler, which onDestroy clears.
 */
package com.yb.ballworld;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.belnevio.sports.RefreshEvent;
import com.belnevio.sports.SpHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.information.MatchLibFragment;
import com.yb.ballworld.main.home.fragment.HomeFragment;
import com.yb.ballworld.user.ui.account.AccountFragment;

/**
 * The launcher: bottom tabs for Home, Score, Data and Me, each hosting its top-level page.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * One handler holds every timed refresh, so a single removeCallbacksAndMessages(null) in
     * onDestroy stops all pending posts.
     */
    private final Handler refreshes = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView tabs = findViewById(R.id.main_tabs);
        tabs.setOnNavigationItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
        if (savedInstanceState == null) {
            showTab(R.id.tab_home);
        }
        // These are two independent cycles: the 180 s key fires at 180 000 ms, 360 000 ms and so
        // on, and the 300 s key at 300 000 ms, 600 000 ms and so on.
        postRefresh("KEY_REFRESH_RATE_180S", 180_000);
        postRefresh("KEY_REFRESH_RATE_300S", 300_000);
    }

    /** Posts the timed refresh of the key every period until this activity is destroyed. */
    private void postRefresh(String key, long period) {
        refreshes.postDelayed(() -> {
            LiveEventBus.get(key, RefreshEvent.class).post(new RefreshEvent());
            // Re-posting from inside the runnable makes the cycle repeat; each run schedules
            // exactly one next run, so posts never pile up.
            postRefresh(key, period);
        }, period);
    }

    @Override
    protected void onDestroy() {
        // Clearing before super ends the self-rescheduling loop; without it the handler would keep
        // posting and keep the lambdas, and through them this activity, alive.
        refreshes.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void showTab(int tabId) {
        // The tag is the tab's resource id as text, so a later showTab for the same tab finds the
        // fragment created here.
        String tag = String.valueOf(tabId);
        // the score popups show for unfollowed matches only while this reads 0 (the Score tab)
        SpHelper.putInt("KEY_MAIN_TBA_SELECTED", tabId == R.id.tab_score ? 0 : tabId == R.id.tab_home ? 1 : tabId == R.id.tab_data ? 2 : 3);
        // the other pages are hidden and paused, not destroyed: a page still loading keeps its views
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every fragment the manager holds is hidden and capped at STARTED, including the one
        // about to be shown, which is raised back to RESUMED below in the same transaction.
        for (Fragment shown : getSupportFragmentManager().getFragments()) {
            transaction.hide(shown).setMaxLifecycle(shown, Lifecycle.State.STARTED);
        }
        Fragment page = getSupportFragmentManager().findFragmentByTag(tag);
        if (page == null) {
            transaction.add(R.id.main_container, createPage(tabId), tag);
        } else {
            transaction.show(page).setMaxLifecycle(page, Lifecycle.State.RESUMED);
        }
        // commitNow applies the change at once, so a quick second tap finds the fragment added
        // here instead of adding a duplicate.
        transaction.commitNow();
    }

    private Fragment createPage(int tabId) {
        if (tabId == R.id.tab_data) {
            return MatchLibFragment.newInstance();
        }
        if (tabId == R.id.tab_home) {
            return new HomeFragment();
        }
        if (tabId == R.id.tab_me) {
            return AccountFragment.newInstance();
        }
        if (tabId == R.id.tab_score) {
            return new com.yb.ballworld.score.ui.match.score.ScoreHomeFragment();
        }
        // An unknown id gets an empty Fragment, so the tab shows a blank page instead of failing.
        return new Fragment();
    }
}
