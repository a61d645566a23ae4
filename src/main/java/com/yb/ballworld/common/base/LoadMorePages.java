package com.yb.ballworld.common.base;

import com.belnevio.sports.ApiResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yb.ballworld.common.presenter.LoadMoreVM;

import java.util.ArrayList;
import java.util.List;

/** Shows the pages of a LoadMoreVM on a screen's list: the first page, then those loaded after it. */
public class LoadMorePages {

    public static <T> void showFirst(SystemBarActivity screen, SmartRefreshLayout refreshLayout,
                                     BaseQuickAdapter<T, ?> adapter, ApiResult<List<T>> result) {
        refreshLayout.finishRefresh();
        // a first page starts the list over: an earlier list's "no more data" no longer holds
        refreshLayout.resetNoMoreData();
        screen.hidePageLoading();
        if (!result.isSuccess()) {
            screen.showPageError(result.getErrorMsg());
        } else if (result.getData().isEmpty()) {
            adapter.setNewData(new ArrayList<>());
            screen.showPageEmpty();
        } else {
            adapter.setNewData(result.getData());
        }
    }

    public static <T> void showMore(SystemBarActivity screen, SmartRefreshLayout refreshLayout,
                                    BaseQuickAdapter<T, ?> adapter, ApiResult<List<T>> result) {
        refreshLayout.finishLoadMore();
        if (result.isSuccess()) {
            adapter.addData(result.getData());
        } else if (result.getCode() == LoadMoreVM.NO_MORE_DATA) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            screen.showToastMsgShort(result.getErrorMsg());
        }
    }
}
