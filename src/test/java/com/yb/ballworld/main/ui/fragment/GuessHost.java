/*
 * Builds a Robolectric AppCompatActivity laid out like the live room: one frame for the page under
 * test and one with id R.id.layout_live_bet where the bet slip and exchange page appear.
 * GuessBetHost.attach runs before the page is added, and commitNow adds the page at once so its
 * view exists when show returns.
 */
package com.yb.ballworld.main.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.yb.ballworld.main.R;

import org.robolectric.Robolectric;

/** A screen holding a guess page the way the live room does: the page, and the bet slip's place. */
final class GuessHost {

    private GuessHost() {
    }

    static AppCompatActivity show(Fragment page) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        FrameLayout pages = new FrameLayout(activity);
        // The page frame needs an id for the fragment transaction; a generated one does not clash
        // with the layout's ids.
        pages.setId(View.generateViewId());
        FrameLayout slip = new FrameLayout(activity);
        slip.setId(R.id.layout_live_bet);
        root.addView(pages);
        root.addView(slip);
        activity.setContentView(root);
        GuessBetHost.attach(activity);
        activity.getSupportFragmentManager().beginTransaction().add(pages.getId(), page).commitNow();
        return activity;
    }
}
