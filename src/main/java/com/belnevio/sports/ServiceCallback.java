package com.belnevio.sports;

import androidx.annotation.Nullable;

/**
 * The answer of {@link ServiceApi#fetchServiceUrl}: the customer service page, or why not.
 */
public interface ServiceCallback {
    void onFailure(@Nullable Integer errorCode, @Nullable String errorMsg);

    void onSuccess(@Nullable String url);
}
