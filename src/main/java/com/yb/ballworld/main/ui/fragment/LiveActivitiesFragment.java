/*
 * Lists the room's activity entrances in a horizontal row loaded through LiveActivitiesVM. A
 * tapped entrance's page opens as a child fragment in R.id.panel_detail on the child back stack. A
 * back-press callback, enabled only while that stack has entries, pops the page before back can
 * leave the screen.
 */
package com.yb.ballworld.main.ui.fragment;

import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yb.ballworld.baselib.data.live.data.entity.LiveActivities;
import com.yb.ballworld.common.base.BaseRcvFragment;
import com.yb.ballworld.main.R;
import com.yb.ballworld.main.ui.adapter.LiveActivitiesAdapter;
import com.yb.ballworld.main.vm.LiveActivitiesVM;

import java.util.ArrayList;

/**
 * The live room's activity entrances. The close button removes an entrance; a tap opens the
 * activity over the list (invite friends, type "1"; register gift, type "2"), which back closes.
 */
public class LiveActivitiesFragment extends BaseRcvFragment {

    private final LiveActivitiesAdapter adapter = new LiveActivitiesAdapter(new ArrayList<>());
    private LiveActivitiesVM vm;

    public static LiveActivitiesFragment newInstance() {
        return new LiveActivitiesFragment();
    }

    @Override
    protected void initVM() {
        vm = getViewModel(LiveActivitiesVM.class);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        refreshLayout.setEnableLoadMore(false);
        // Ends the loading state first, then shows the error or empty page. The adapter is reset
        // either way, to an empty list on failure, so stale entrances do not stay under the error
        // page.
        vm.activitiesData.observe(this, result -> {
            onDataLoadComplete();
            if (!result.isSuccess()) {
                showPageError(result.getErrorMsg());
            } else if (result.getData().isEmpty()) {
                showPageEmpty();
            }
            adapter.setNewData(result.isSuccess() ? result.getData() : new ArrayList<>());
        });
        // Starts disabled, so back behaves normally until a page is open.
        OnBackPressedCallback back = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                getChildFragmentManager().popBackStack();
            }
        };
        // Tied to the view's lifecycle, so the callback is removed with the view and cannot pop
        // anything after the view is gone.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), back);
        getChildFragmentManager().addOnBackStackChangedListener(
                () -> back.setEnabled(getChildFragmentManager().getBackStackEntryCount() > 0));
    }

    @Override
    protected void refreshData() {
        vm.getActivities();
    }

    @Override
    protected void loadMoreData() {
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onItemClick(BaseQuickAdapter clickedAdapter, View view, int position) {
        LiveActivities activity = adapter.getItem(position);
        // Type "1" opens the invite page and "2" the register gift page, each with the entrance's
        // link; any other type gives null and the tap does nothing.
        Fragment page = "1".equals(activity.getActivityType()) ? LiveInviteFragment.newInstance(activity.getLink())
                : "2".equals(activity.getActivityType()) ? LiveRegisterGiftFragment.newInstance(activity.getLink()) : null;
        if (page != null) {
            // addToBackStack makes the page poppable, and the back stack listener above turns that
            // into an enabled back callback.
            getChildFragmentManager().beginTransaction().replace(R.id.panel_detail, page).addToBackStack(null).commit();
        }
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter clickedAdapter, View view, int position) {
        if (view.getId() == R.id.ivCancel) {
            // Removes the entrance from this list only; the next refresh shows it again if the
            // view model still returns it.
            adapter.remove(position);
        }
    }
}
