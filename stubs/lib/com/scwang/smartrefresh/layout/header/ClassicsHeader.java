// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the classic text header,
// here a plain text line that says whether a refresh is running.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsHeader extends InternalClassics implements RefreshHeader {

    public static String REFRESH_HEADER_REFRESHING = "Refreshing…";
    public static String REFRESH_HEADER_FINISH = "Refreshed";

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onRefreshing(boolean refreshing) {
        setText(refreshing ? REFRESH_HEADER_REFRESHING : REFRESH_HEADER_FINISH);
    }
}
