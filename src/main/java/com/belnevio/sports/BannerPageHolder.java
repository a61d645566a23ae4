package com.belnevio.sports;

import android.view.View;

/**
 * One banner page: its layout, and binding its data into the inflated view.
 */
public interface BannerPageHolder<T> {
    int getLayoutId();

    void onBind(View view, T data);
}
