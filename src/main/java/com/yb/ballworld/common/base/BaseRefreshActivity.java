package com.yb.ballworld.common.base;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A {@link SystemBarActivity} with pull-to-refresh: when the screen returns a
 * {@link SmartRefreshLayout} from {@link #getSmartRefreshLayout()}, a pull calls
 * {@link #onRefreshData()} and a load-more calls {@link #onLoadMoreData()}. The listeners are set
 * right after initView, before bindEvent and initData.
 */
public abstract class BaseRefreshActivity extends SystemBarActivity {

    @Override
    void wireRefreshLayout() {
        SmartRefreshLayout refreshLayout = getSmartRefreshLayout();
        if (refreshLayout != null) {
            PageSupport.listenToRefresh(refreshLayout, this::onRefreshData, this::onLoadMoreData);
        }
    }

    /** Whether the layout is inflated off the main thread; this base always inflates in onCreate. */
    protected boolean openAsyncLoadLayout() {
        return false;
    }

    protected SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    protected void onRefreshData() {
    }

    protected void onLoadMoreData() {
    }

    protected void enableRefresh(boolean enable) {
        PageSupport.enableRefresh(getSmartRefreshLayout(), enable);
    }

    protected void enableLoadMore(boolean enable) {
        PageSupport.enableLoadMore(getSmartRefreshLayout(), enable);
    }
}
