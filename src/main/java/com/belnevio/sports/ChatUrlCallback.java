package com.belnevio.sports;

import androidx.annotation.Nullable;

/**
 * The answer of {@link OnlineServiceHelper#fetchEchatUrl}: the online service page, or why not.
 */
public interface ChatUrlCallback {
    void onFailed(@Nullable Integer code, @Nullable String msg);

    void onSuccess(@Nullable String url);
}
