/*
 * Checks the template steps of SystemBarActivity and BaseFragment through small subclasses that
 * record calls. StepsActivity logs each hook into steps, shows which order the base class calls
 * them in, and hands its PlaceholderView to the base class's page-state methods. The title bar
 * test checks a custom listener against the default back-to-finish. LazyFragment counts initData
 * and loadOnResume calls to show when lazy data loads.
 */
package com.yb.ballworld.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.yb.ballworld.BackendTest;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.widget.CommonTitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseScreensTest extends BackendTest {

    public static class StepsActivity extends SystemBarActivity {
        /**
         * Hook names in call order; titleActions collects action codes from the title bar
         * listener.
         */
        final List<String> steps = new ArrayList<>();
        final List<Integer> titleActions = new ArrayList<>();
        CommonTitleBar titleBar;
        PlaceholderView placeholder;
        int retries;

        @Override
        public View viewBindRootView() {
            steps.add("root");
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            titleBar = new CommonTitleBar(this);
            // Gives the title bar an id so initView can check that findView resolves it.
            titleBar.setId(View.generateViewId());
            placeholder = new PlaceholderView(this);
            root.addView(titleBar);
            root.addView(placeholder);
            return root;
        }

        @Override
        protected void getIntentData() {
            steps.add("intent");
        }

        @Override
        protected void initVM() {
            steps.add("vm");
        }

        @Override
        protected void initView() {
            // Records "view:true" only when findView returns this same title bar instance, i.e.
            // the bound root is already the content by initView.
            steps.add("view:" + (findView(titleBar.getId()) == titleBar));
        }

        @Override
        protected void bindEvent() {
            steps.add("event");
            // retries counts how often the placeholder passes a click on to the retry listener.
            placeholder.setPageErrorRetryListener(v -> retries++);
        }

        @Override
        protected void initData() {
            steps.add("data");
            // Makes the placeholder show its loading state as soon as setup finishes.
            showPageLoading();
        }

        @Override
        public PlaceholderView getPlaceholderView() {
            // The base class's showPage and hidePage calls act on this view.
            return placeholder;
        }
    }

    @Test
    public void activityRunsItsStepsInOrderAndShowsPageStatesOnItsPlaceholder() {
        StepsActivity activity = Robolectric.buildActivity(StepsActivity.class).setup().get();
        assertEquals(Arrays.asList("root", "intent", "vm", "view:true", "event", "data"), activity.steps);
        assertEquals(PlaceholderView.STATE_LOADING, activity.placeholder.getState());

        activity.showPageEmpty("Nothing yet");
        assertEquals("Nothing yet", activity.placeholder.getTextView().getText().toString());
        // A click in the empty state must not trigger the retry listener, so retries stays 0.
        activity.placeholder.performClick();
        assertEquals(0, activity.retries);

        activity.showPageError("Server down");
        assertEquals(PlaceholderView.STATE_ERROR, activity.placeholder.getState());
        // In the error state a click reaches the retry listener once.
        activity.placeholder.performClick();
        assertEquals(1, activity.retries);

        activity.hidePageLoading();
        assertEquals(View.GONE, activity.placeholder.getVisibility());
    }

    @Test
    public void titleBarBackFinishesTheScreenUnlessItHasAListener() {
        StepsActivity activity = Robolectric.buildActivity(StepsActivity.class).setup().get();
        // With a listener set, each tap hands it an action code instead of finishing the screen.
        activity.titleBar.setListener((v, action, extra) -> activity.titleActions.add(action));
        activity.titleBar.setRightText("Records");
        activity.titleBar.getLeftImageButton().performClick();
        activity.titleBar.getRightTextView().performClick();
        assertEquals(Arrays.asList(CommonTitleBar.ACTION_LEFT_BUTTON, CommonTitleBar.ACTION_RIGHT_TEXT), activity.titleActions);
        // Fixes ACTION_LEFT_BUTTON at 2.
        assertEquals(2, CommonTitleBar.ACTION_LEFT_BUTTON);
        assertFalse(activity.isFinishing());

        // Clearing the listener brings back the default, where the left button finishes the
        // activity.
        activity.titleBar.setListener(null);
        activity.titleBar.getLeftImageButton().performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * enableLazyData returns true, so data loads when the fragment first resumes.
     */
    public static class LazyFragment extends BaseFragment {
        int loads;
        int resumeLoads;

        @Override
        public View viewBindRootView() {
            return new FrameLayout(requireContext());
        }

        @Override
        protected void initData() {
            loads++;
        }

        @Override
        protected void loadOnResume() {
            resumeLoads++;
        }

        @Override
        public boolean enableLazyData() {
            return true;
        }
    }

    @Test
    public void lazyFragmentLoadsOnFirstResumeThenReloadsOnLaterResumes() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        LazyFragment fragment = new LazyFragment();
        // The activity is already resumed, so commitNow takes the fragment straight to resumed,
        // and that first resume runs initData once.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(1, fragment.loads);
        assertTrue(fragment.isLazyLoadFinish());
        // The first resume loads through initData, not loadOnResume.
        assertEquals(0, fragment.resumeLoads);

        // A later pause and resume calls loadOnResume and leaves initData at one call.
        controller.pause().resume();
        assertEquals(1, fragment.loads);
        assertEquals(1, fragment.resumeLoads);
    }
}
