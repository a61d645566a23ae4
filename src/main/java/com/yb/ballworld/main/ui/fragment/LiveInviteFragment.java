/*
 * Shows the reward tiers of one invite activity and lets a claimable tier be claimed. newInstance
 * stores the activity link in the arguments, and initVM reads it back into a CommonBannerInfo that
 * it hands to the view model. bindEvent observes the view model's listData, which refreshData
 * fills by calling getDataList. A claim goes through getDataReceive and, on success, calls
 * refreshData so the list reloads with the new statuses. bindEvent reads vm, so it depends on
 * initVM having run first.
 */
package com.yb.ballworld.main.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yb.ballworld.baselib.data.live.CommonBannerInfo;
import com.yb.ballworld.baselib.data.live.data.entity.LiveActivitiesInvite;
import com.yb.ballworld.common.base.BaseRcvFragment;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.main.ui.adapter.LiveActivitiesInviteAdapter;
import com.yb.ballworld.main.vm.LiveActivitiesInviteVM;

import java.util.ArrayList;

/**
 * The invite-friends activity of the given link: its reward tiers; a claimable tier's button
 * claims it.
 */
public class LiveInviteFragment extends BaseRcvFragment {

    /**
     * Built empty at construction so getAdapter can return it before any data arrives; setNewData
     * replaces its rows on each load.
     */
    private final LiveActivitiesInviteAdapter adapter = new LiveActivitiesInviteAdapter(new ArrayList<>());
    private LiveActivitiesInviteVM vm;

    public static LiveInviteFragment newInstance(String link) {
        LiveInviteFragment fragment = new LiveInviteFragment();
        Bundle args = new Bundle();
        args.putString("link", link);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initVM() {
        vm = getViewModel(LiveActivitiesInviteVM.class);
        CommonBannerInfo activity = new CommonBannerInfo();
        activity.setLink(requireArguments().getString("link"));
        vm.setActivities(activity);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // The tiers arrive in one answer, so paging is turned off and loadMoreData is left empty.
        refreshLayout.setEnableLoadMore(false);
        vm.listData.observe(this, result -> {
            onDataLoadComplete();
            if (result.isSuccess()) {
                adapter.setNewData(result.getData());
            } else if (result.getCode() == -1) {
                showPageEmpty();
            } else {
                showPageError(result.getErrorMsg());
            }
        });
    }

    @Override
    protected void refreshData() {
        vm.getDataList();
    }

    @Override
    protected void loadMoreData() {
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter clickedAdapter, View view, int position) {
        LiveActivitiesInvite tier = adapter.getItem(position);
        // Only status "1" counts as claimable; a tap on any other tier, or on one with a null
        // status, does nothing.
        if (!"1".equals(tier.getStatus())) {
            return;
        }
        vm.getDataReceive(tier.getId(), tier.getRewardType(), new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                showToastMsgShort(data);
                // The list is reloaded rather than the tier edited in place, so every tier's
                // status comes from the server.
                refreshData();
            }

            @Override
            public void onFailed(int code, String msg) {
                showToastMsgShort(msg);
            }
        });
    }
}
