package com.yb.ballworld.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yb.ballworld.BackendTest;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.widget.CommonTitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseScreensTest extends BackendTest {

    public static class StepsActivity extends SystemBarActivity {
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
            steps.add("view:" + (findView(titleBar.getId()) == titleBar));
        }

        @Override
        protected void bindEvent() {
            steps.add("event");
            placeholder.setPageErrorRetryListener(v -> retries++);
        }

        @Override
        protected void initData() {
            steps.add("data");
            showPageLoading();
        }

        @Override
        public PlaceholderView getPlaceholderView() {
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
        activity.placeholder.performClick();
        assertEquals(0, activity.retries);

        activity.showPageError("Server down");
        assertEquals(PlaceholderView.STATE_ERROR, activity.placeholder.getState());
        activity.placeholder.performClick();
        assertEquals(1, activity.retries);

        activity.hidePageLoading();
        assertEquals(View.GONE, activity.placeholder.getVisibility());
    }

    @Test
    public void titleBarBackFinishesTheScreenUnlessItHasAListener() {
        StepsActivity activity = Robolectric.buildActivity(StepsActivity.class).setup().get();
        activity.titleBar.setListener((v, action, extra) -> activity.titleActions.add(action));
        activity.titleBar.setRightText("Records");
        activity.titleBar.getLeftImageButton().performClick();
        activity.titleBar.getRightTextView().performClick();
        assertEquals(Arrays.asList(CommonTitleBar.ACTION_LEFT_BUTTON, CommonTitleBar.ACTION_RIGHT_TEXT), activity.titleActions);
        assertEquals(2, CommonTitleBar.ACTION_LEFT_BUTTON);
        assertFalse(activity.isFinishing());

        activity.titleBar.setListener(null);
        activity.titleBar.getLeftImageButton().performClick();
        assertTrue(activity.isFinishing());
    }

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
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(1, fragment.loads);
        assertTrue(fragment.isLazyLoadFinish());
        assertEquals(0, fragment.resumeLoads);

        controller.pause().resume();
        assertEquals(1, fragment.loads);
        assertEquals(1, fragment.resumeLoads);
    }

    /** A list page as the first commit builds them: a BRVAH adapter with a header in a SmartRefreshLayout. */
    public static class ListFragment extends BaseRefreshFragment {
        static final int NAME_ID = 0x7f0f0001;
        SmartRefreshLayout refreshLayout;
        RecyclerView list;
        BaseQuickAdapter<String, BaseViewHolder> adapter;
        int refreshes;
        int loadMores;
        final List<Integer> childClicks = new ArrayList<>();

        @Override
        public View viewBindRootView() {
            refreshLayout = new SmartRefreshLayout(requireContext());
            list = new RecyclerView(requireContext());
            refreshLayout.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return refreshLayout;
        }

        @Override
        protected void initView() {
            initRefreshView();
            enableLoadMore(true);
            adapter = new BaseQuickAdapter<String, BaseViewHolder>(0, new ArrayList<>()) {
                @Override
                protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
                    TextView name = new TextView(parent.getContext());
                    name.setId(NAME_ID);
                    return createBaseViewHolder(name);
                }

                @Override
                protected void convert(BaseViewHolder helper, String item, int position) {
                    helper.setText(NAME_ID, position + ":" + item).addOnClickListener(NAME_ID);
                }
            };
            adapter.addHeaderView(new TextView(requireContext()));
            adapter.setOnItemChildClickListener((a, v, position) -> childClicks.add(position));
            list.setLayoutManager(new LinearLayoutManager(requireContext()));
            list.setAdapter(adapter);
        }

        @Override
        protected SmartRefreshLayout getSmartRefreshLayout() {
            return refreshLayout;
        }

        @Override
        protected void onRefreshData() {
            refreshes++;
            adapter.setNewData(new ArrayList<>(Arrays.asList("a", "b")));
            getSmartRefreshLayout().finishRefresh();
        }

        @Override
        protected void onLoadMoreData() {
            loadMores++;
            getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
        }
    }

    @Test
    public void refreshAndLoadMoreReachTheFragmentUntilThereIsNoMoreData() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListFragment fragment = new ListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertTrue(fragment.refreshLayout.autoRefresh());
        assertEquals(1, fragment.refreshes);
        assertFalse(fragment.refreshLayout.isRefreshing());

        assertTrue(fragment.refreshLayout.autoLoadMore());
        assertEquals(1, fragment.loadMores);
        assertFalse(fragment.refreshLayout.autoLoadMore());
        assertEquals(1, fragment.loadMores);

        // A refresh starts over, so loading more works again.
        fragment.refreshLayout.autoRefresh();
        assertTrue(fragment.refreshLayout.autoLoadMore());
        assertEquals(2, fragment.loadMores);

        // Rows bind with their data position; a child tap reports it, not counting the header.
        fragment.list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        fragment.list.layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper();
        TextView second = (TextView) fragment.list.findViewHolderForAdapterPosition(2).itemView.findViewById(ListFragment.NAME_ID);
        assertEquals("1:b", second.getText().toString());
        second.performClick();
        assertEquals(Arrays.asList(1), fragment.childClicks);
    }
}
