// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the footer contract.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    /** The view shown below the content while loading more or when there is no more data. */
    View getView();

    /** Called when loading starts (true) and when it ends (false). */
    void onLoading(boolean loading);

    /** Called when the layout is told there is no more data (true) or that there is again (false). */
    boolean setNoMoreData(boolean noMoreData);
}
