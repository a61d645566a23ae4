// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the header contract.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    /** The view shown above the content while refreshing. */
    View getView();

    /** Called when a refresh starts (true) and when it ends (false). */
    void onRefreshing(boolean refreshing);
}
