package com.yb.ballworld.common.callback;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.belnevio.sports.ResultCallback;

/**
 * A request's end for a screen: called on the main thread, and dropped once the owner (activity,
 * fragment or view lifecycle) is destroyed. A null owner never drops.
 */
public abstract class ApiCallback<T> implements ResultCallback<T> {

    private final LifecycleOwner owner;

    public ApiCallback(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public abstract void onSuccess(T data);

    @Override
    public abstract void onFailed(int code, String msg);

    @Override
    public boolean isActive() {
        return owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }
}
