package com.yb.ballworld.common.base;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.main.R;

/**
 * A fragment that is one list: its own layout (an optional header line, the list under
 * pull-to-refresh, the page states), the subclass's adapter, a pull to {@link #refreshData()} and
 * a load-more to {@link #loadMoreData()}. initData shows the loading page and refreshes; the
 * subclass calls {@link #onDataLoadComplete()} when an answer arrives.
 */
public abstract class BaseRcvFragment extends BaseFragment {

    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    private PlaceholderView placeholder;

    protected abstract void loadMoreData();

    protected abstract void refreshData();

    protected abstract BaseQuickAdapter getAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.panel_list;
    }

    @Override
    protected void initView() {
        refreshLayout = findView(R.id.refresh_layout);
        placeholder = findView(R.id.placeholder);
        recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setAdapter(getAdapter());
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void bindEvent() {
        refreshLayout.setOnRefreshListener(layout -> refreshData());
        refreshLayout.setOnLoadMoreListener(layout -> loadMoreData());
        getAdapter().setOnItemClickListener(this::onItemClick);
        getAdapter().setOnItemChildClickListener(this::onItemChildClick);
        placeholder.setPageErrorRetryListener(v -> initData());
    }

    @Override
    protected void initData() {
        showPageLoading();
        refreshData();
    }

    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /** Hides the loading page and ends the pull or load-more. */
    public void onDataLoadComplete() {
        hidePageLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }
}
