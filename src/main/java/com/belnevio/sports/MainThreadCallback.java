package com.belnevio.sports;

import androidx.annotation.NonNull;

/**
 * A result handed over on the main thread.
 */
public interface MainThreadCallback<T> {
    void onMainThread(@NonNull T t);
}
