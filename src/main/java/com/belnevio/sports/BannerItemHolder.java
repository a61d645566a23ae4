package com.belnevio.sports;

import android.content.Context;
import android.view.View;

/** Makes and fills the view of one banner page. */
public interface BannerItemHolder<T> {

    View createView(Context context, int position);

    void bindView(Context context, int position, T data, View view);
}
