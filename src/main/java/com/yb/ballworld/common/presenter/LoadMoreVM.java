package com.yb.ballworld.common.presenter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.belnevio.sports.ApiResult;
import com.belnevio.sports.ResultCallback;
import com.yb.ballworld.common.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A paged list: refresh() loads page 1 into refreshData, loadMore() the next page into
 * loadMoreData. load() sends getParams() (pageNum, pageSize) with getScopeCallback(). A page with
 * no items after the first ends paging: loadMoreData gets the code {@link #NO_MORE_DATA}.
 */
public abstract class LoadMoreVM<T> extends BaseViewModel {

    /** The code of loadMoreData when there are no more pages. */
    public static final int NO_MORE_DATA = Integer.MAX_VALUE;

    public final MutableLiveData<ApiResult<List<T>>> refreshData = new MutableLiveData<>();
    public final MutableLiveData<ApiResult<List<T>>> loadMoreData = new MutableLiveData<>();

    /** True while the next load starts over at page 1. */
    protected boolean isReset = true;
    /** The last page loaded. */
    protected int pageNum = 0;
    protected int pageSize = 20;

    public LoadMoreVM(@NonNull Application application) {
        super(application);
    }

    protected abstract void load();

    public void refresh() {
        isReset = true;
        load();
    }

    public void loadMore() {
        isReset = false;
        load();
    }

    /** The paging parameters of the next load, in a new map the caller may add to. */
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(isReset ? 1 : pageNum + 1));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    /** The callback of the next load: it puts the page into refreshData or loadMoreData. */
    public ResultCallback<List<T>> getScopeCallback() {
        boolean reset = isReset;
        int page = reset ? 1 : pageNum + 1;
        return new ResultCallback<List<T>>() {
            @Override
            public void onSuccess(List<T> data) {
                List<T> items = data == null ? new ArrayList<>() : new ArrayList<>(data);
                ApiResult<List<T>> result = new ApiResult<>();
                if (!reset && items.isEmpty()) {
                    result.setError(NO_MORE_DATA, "暂无更多数据");
                    loadMoreData.setValue(result);
                    return;
                }
                pageNum = page;
                isReset = false;
                result.setData(items);
                (reset ? refreshData : loadMoreData).setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                ApiResult<List<T>> result = new ApiResult<>();
                result.setError(code, msg);
                (reset ? refreshData : loadMoreData).setValue(result);
            }

            @Override
            public boolean isActive() {
                return !isCleared();
            }
        };
    }
}
