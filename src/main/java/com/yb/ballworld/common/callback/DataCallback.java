package com.yb.ballworld.common.callback;

import com.belnevio.sports.ResultCallback;
import com.yb.ballworld.common.base.BaseViewModel;

/**
 * A request's end for a view model: called on the main thread, and dropped once the view model
 * is cleared. A null owner never drops.
 */
public abstract class DataCallback<T> implements ResultCallback<T> {

    private final BaseViewModel owner;

    public DataCallback(BaseViewModel owner) {
        this.owner = owner;
    }

    @Override
    public abstract void onSuccess(T data);

    @Override
    public abstract void onFailed(int code, String msg);

    @Override
    public boolean isActive() {
        return owner == null || !owner.isCleared();
    }
}
