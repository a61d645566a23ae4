package com.yb.ballworld.common.livedata;

import androidx.lifecycle.Observer;

import com.belnevio.sports.ApiResult;

/** Observes a LiveDataWrap: a success goes to onSuccess, a failure to onFailed(code, msg). */
public abstract class LiveDataObserver<T> implements Observer<ApiResult<T>> {

    @Override
    public void onChanged(ApiResult<T> result) {
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            onSuccess(result.getData());
        } else {
            onFailed(result.getCode(), result.getErrorMsg());
        }
    }

    public abstract void onSuccess(T data);

    public void onFailed(int code, String message) {
    }
}
