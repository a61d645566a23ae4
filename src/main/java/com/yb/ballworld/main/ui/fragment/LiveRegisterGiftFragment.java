/*
 * Shows one register/login gift activity's gifts under a header that says whether any gift is
 * still claimable. initVM stores the link and hands it to the view model in a CommonBannerInfo.
 * refreshData asks for the list, which bindEvent receives through listData. A claim tap calls
 * getLoginGift with the gift id and the link. Its answer comes back on getResultData and is shown
 * as a toast; on success it triggers a reload so the statuses and the header update.
 */
package com.yb.ballworld.main.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yb.ballworld.baselib.data.live.CommonBannerInfo;
import com.yb.ballworld.baselib.data.live.data.itemdata.LoginGift;
import com.yb.ballworld.common.base.BaseRcvFragment;
import com.yb.ballworld.main.R;
import com.yb.ballworld.main.ui.adapter.PanelRowAdapter;
import com.yb.ballworld.main.vm.LiveActivitesRegisterVM;

/**
 * The register/login gift activity of the given link: whether a gift is waiting, and the gifts;
 * a claimable gift's button claims it (signed out, it asks to sign in).
 */
public class LiveRegisterGiftFragment extends BaseRcvFragment {

    /**
     * Status 0 is the claimable state and gets the claim text; every other status gets the claimed
     * text.
     */
    private final PanelRowAdapter<LoginGift> adapter = new PanelRowAdapter<>(
            (gift, position) -> gift.getName(), (gift, position) -> gift.getStatus() == 0 ? "领取" : "已领取");
    private LiveActivitesRegisterVM vm;
    /**
     * Kept in a field because a claim sends the link again along with the gift id.
     */
    private String link;

    public static LiveRegisterGiftFragment newInstance(String link) {
        LiveRegisterGiftFragment fragment = new LiveRegisterGiftFragment();
        Bundle args = new Bundle();
        args.putString("link", link);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initVM() {
        vm = getViewModel(LiveActivitesRegisterVM.class);
        link = requireArguments().getString("link");
        CommonBannerInfo activity = new CommonBannerInfo();
        activity.setLink(link);
        vm.setActivities(activity);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        refreshLayout.setEnableLoadMore(false);
        // The header is made visible only after a successful load, and vm.isReceive on the loaded
        // list picks its text.
        TextView header = findView(R.id.panel_header);
        vm.listData.observe(this, result -> {
            onDataLoadComplete();
            if (result.isSuccess()) {
                adapter.setNewData(result.getData());
                header.setVisibility(View.VISIBLE);
                header.setText(vm.isReceive(result.getData()) ? "有可领取的礼物" : "礼物已全部领取");
            } else if (result.getCode() == -1) {
                showPageEmpty();
            } else {
                showPageError(result.getErrorMsg());
            }
        });
        vm.getResultData.observe(this, result -> {
            showToastMsgShort(result.isSuccess() ? result.getData() : result.getErrorMsg());
            if (result.isSuccess()) {
                refreshData();
            }
        });
    }

    @Override
    protected void refreshData() {
        vm.getLoginGiftList(new LiveActivitesRegisterVM.GiftTag(true));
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
        LoginGift gift = adapter.getItem(position);
        // Gifts whose status is not 0 are already claimed, so a tap on them is ignored.
        if (gift.getStatus() != 0) {
            return;
        }
        // When signed out, the tap opens the login route instead of claiming anything.
        if (!vm.isLogin()) {
            ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
            return;
        }
        vm.getLoginGift(gift.getId(), link);
    }
}
