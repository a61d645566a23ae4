// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the base of the classic
// header and footer, here a centred, padded text line that is its own view.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class InternalClassics extends AppCompatTextView {

    public InternalClassics(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }

    public View getView() {
        return this;
    }
}
