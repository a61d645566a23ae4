package com.yb.ballworld.baselib.widget.drag;

import com.chad.library.adapter.base.BaseViewHolder;

/** Presses on the followed-tournament grid: a press in edit mode, a long press in any mode. */
public interface OnDragAdapterListener {
    void onPress(BaseViewHolder viewHolder, int position);

    void onLongPress(BaseViewHolder viewHolder, int position);
}
