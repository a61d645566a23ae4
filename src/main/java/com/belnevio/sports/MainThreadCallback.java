package com.belnevio.sports;

import androidx.annotation.Nullable;

/** Work done off the main thread hands its result back here, on the main thread. */
public interface MainThreadCallback<T> {
    void onMainThread(@Nullable T target);
}
