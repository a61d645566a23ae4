package com.yb.ballworld.common.base;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * A {@link BaseFragment} with pull-to-refresh. {@link #initRefreshView()} (called by the fragment,
 * usually from initView) gives the {@link SmartRefreshLayout} from {@link #getSmartRefreshLayout()}
 * its header and footer and routes a pull to {@link #onRefreshData()} and a load-more to
 * {@link #onLoadMoreData()}.
 */
public abstract class BaseRefreshFragment extends BaseFragment {

    protected SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    protected void initRefreshView() {
        SmartRefreshLayout refreshLayout = getSmartRefreshLayout();
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setRefreshFooter(getRefreshFooter());
        PageSupport.listenToRefresh(refreshLayout, this::onRefreshData, this::onLoadMoreData);
    }

    protected RefreshHeader getRefreshHeader() {
        return new ClassicsHeader(requireContext());
    }

    protected RefreshFooter getRefreshFooter() {
        return new ClassicsFooter(requireContext());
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

    /** Whether reaching the end of the list loads more by itself. */
    protected void enableAutoLoadMore(boolean enable) {
        SmartRefreshLayout refreshLayout = getSmartRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setEnableAutoLoadMore(enable);
        }
    }
}
