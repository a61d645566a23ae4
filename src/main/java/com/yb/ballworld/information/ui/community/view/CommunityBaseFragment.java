package com.yb.ballworld.information.ui.community.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.base.BaseRefreshFragment;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.community.CommunityHotAdapter;

/**
 * A page of community posts: a list with pull-to-refresh and load-more. The page gives its
 * adapter and its loads; its first load starts when it is created.
 */
public abstract class CommunityBaseFragment extends BaseRefreshFragment {

    protected CommunityHotAdapter mAdapter;
    protected RecyclerView mListView;
    protected SmartRefreshLayout mLayoutRefresh;
    /** Whether the page is on screen (resumed). */
    protected boolean isVisible;
    private PlaceholderView placeholder;

    public abstract CommunityHotAdapter getAdapter();

    /** Observes the page's view model. */
    public abstract void initDataObserver();

    public abstract void refresh();

    public abstract void loadMore();

    /** Observes the events the page reacts to. */
    protected void initBusObserver() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_base_fragment;
    }

    @Override
    protected void initView() {
        mListView = findView(R.id.rv_community);
        mLayoutRefresh = findView(R.id.refresh_community);
        placeholder = findView(R.id.placeholder_community);
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = getAdapter();
        mListView.setAdapter(mAdapter);
        initRefreshView();
    }

    @Override
    protected void bindEvent() {
        initBusObserver();
        initDataObserver();
        placeholder.setPageErrorRetryListener(v -> {
            showPageLoading();
            refresh();
        });
    }

    @Override
    protected void initData() {
        showPageLoading();
        refresh();
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mLayoutRefresh;
    }

    @Override
    protected void onRefreshData() {
        refresh();
    }

    @Override
    protected void onLoadMoreData() {
        loadMore();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    /** A load has answered: the pull or load-more ends and the loading page goes. */
    protected void onDataLoadComplete() {
        mLayoutRefresh.finishRefresh();
        mLayoutRefresh.finishLoadMore();
        hidePageLoading();
    }

    protected void setEnableRefresh(boolean enable) {
        enableRefresh(enable);
    }

    protected void setEnableLoadMore(boolean enable) {
        enableLoadMore(enable);
    }

    protected void finishLoadMoreWithNoMoreData() {
        mLayoutRefresh.finishLoadMoreWithNoMoreData();
    }
}
