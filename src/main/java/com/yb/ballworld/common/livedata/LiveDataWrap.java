package com.yb.ballworld.common.livedata;

import com.belnevio.sports.ApiResult;

import androidx.lifecycle.MutableLiveData;

/**
 * A view model's result for its screen: each setData / setError publishes a new ApiResult (set*
 * on the main thread, post* from any thread). The tag forms also carry what the request was for.
 */
public class LiveDataWrap<T> extends MutableLiveData<ApiResult<T>> {

    public void setData(T data) {
        setValue(success(data, null));
    }

    public void setData(T data, Object tag) {
        setValue(success(data, tag));
    }

    public void setError(int code, String msg) {
        setValue(failure(code, msg, null));
    }

    public void setError(int code, String msg, Object tag) {
        setValue(failure(code, msg, tag));
    }

    public void postData(T data) {
        postValue(success(data, null));
    }

    public void postError(int code, String msg) {
        postValue(failure(code, msg, null));
    }

    /** The data of the last result, null if none or a failure. */
    public T getData() {
        ApiResult<T> result = getValue();
        return result == null ? null : result.getData();
    }

    private static <T> ApiResult<T> success(T data, Object tag) {
        ApiResult<T> result = new ApiResult<>();
        result.setData(data);
        result.setTag(tag);
        return result;
    }

    private static <T> ApiResult<T> failure(int code, String msg, Object tag) {
        ApiResult<T> result = new ApiResult<>();
        result.setError(code, msg);
        result.setTag(tag);
        return result;
    }
}
