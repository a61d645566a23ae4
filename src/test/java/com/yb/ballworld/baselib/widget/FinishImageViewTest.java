/*
 * Checks where a tap on FinishImageView sends the back action. When the view sits inside a
 * fragment, the fragment's doOnClickBack runs and the activity stays open. When the view is placed
 * straight in an activity, the activity finishes.
 */
package com.yb.ballworld.baselib.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.yb.ballworld.BackendTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FinishImageViewTest extends BackendTest {

    /**
     * Fragment whose root holds one FinishImageView. doOnClickBack is private and nothing in this
     * class calls it, so backed turning true shows the click reached it from outside the fragment.
     */
    public static class BackFragment extends Fragment {
        boolean backed;
        FinishImageView back;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            FrameLayout root = new FrameLayout(requireContext());
            back = new FinishImageView(requireContext());
            root.addView(back);
            return root;
        }

        private void doOnClickBack() {
            backed = true;
        }
    }

    @Test
    public void backInsideAFragmentAsksTheFragment() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BackFragment fragment = new BackFragment();
        // commitNow runs the transaction synchronously, so onCreateView has already set back
        // before the click; with a plain commit the field could still be null here.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.back.performClick();
        assertTrue(fragment.backed);
        // Handling the back in the fragment must not also finish the host activity.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOutsideAFragmentFinishesTheActivity() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FinishImageView back = new FinishImageView(activity);
        // With no fragment between the view and the activity, the test expects the click to finish
        // the activity.
        activity.setContentView(back);
        back.performClick();
        assertTrue(activity.isFinishing());
    }
}
