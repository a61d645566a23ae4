/*
 * Shows the horn history as a paged list. The results of HornVM's refresh and loadMore are
 * observed and passed to LoadMorePages together with the refresh layout and the PanelRowAdapter.
 * initData shows page loading and asks for the first page. The pull gesture, load-more and the
 * placeholder's retry drive the same view model calls.
 */
package com.yb.ballworld.main.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yb.ballworld.baselib.data.live.data.itemdata.TheHornItem;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.base.LoadMorePages;
import com.yb.ballworld.common.base.SystemBarActivity;
import com.yb.ballworld.common.widget.CommonTitleBar;
import com.yb.ballworld.main.ui.adapter.PanelRowAdapter;
import com.yb.ballworld.main.vm.HornVM;
import com.yb.ballworld.user.R;

/**
 * The horn history: the horn messages, paged, with pull-to-refresh and load-more.
 */
@Route(path = "/LIVE/TheHornActivity")
public class TheHornActivity extends SystemBarActivity {

    /**
     * Each row is the sender's nickname, a full-width colon and the content, with the creation
     * time on a second line; the action text is null for every horn, so no row shows an action
     * button.
     */
    private final PanelRowAdapter<TheHornItem> adapter = new PanelRowAdapter<>(
            (horn, position) -> horn.getNickname() + "：" + horn.getContent() + "\n" + horn.getCreateTime(), (horn, position) -> null);
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholder;
    private HornVM hornVM;

    @Override
    protected int getLayoutId() {
        return R.layout.tools_activity_user_attention;
    }

    @Override
    protected void initVM() {
        hornVM = getViewModel(HornVM.class);
    }

    @Override
    protected void initView() {
        CommonTitleBar titleBar = findView(R.id.commonTitleBar);
        titleBar.setCenterTitle(getString(R.string.account_horn_history));
        refreshLayout = findView(R.id.refresh_layout);
        placeholder = findView(R.id.placeholder);
        ((RecyclerView) findView(R.id.recyclerView)).setAdapter(adapter);
    }

    @Override
    protected void bindEvent() {
        refreshLayout.setOnRefreshListener(layout -> hornVM.refresh());
        refreshLayout.setOnLoadMoreListener(layout -> hornVM.loadMore());
        // Retry goes through initData and not refresh alone, so the page-loading state is shown
        // again before the request.
        placeholder.setPageErrorRetryListener(v -> initData());
        // Both observers are registered with this activity as owner, so results stop arriving once
        // it is destroyed.
        hornVM.refreshData.observe(this, result -> LoadMorePages.showFirst(this, refreshLayout, adapter, result));
        hornVM.loadMoreData.observe(this, result -> LoadMorePages.showMore(this, refreshLayout, adapter, result));
    }

    @Override
    protected void initData() {
        showPageLoading();
        hornVM.refresh();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }
}
