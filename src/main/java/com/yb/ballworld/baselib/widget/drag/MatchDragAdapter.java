/*
 * Each cell shows the tournament's alias, or its name when there is no alias, and shows its delete
 * button only when edit mode is on and the item is editable. Every bind gives the row a fresh
 * GestureDetector. A touch-down goes to onPress only in edit mode, a long press goes to
 * onLongPress in any mode, and each passes the holder and its current adapter position.
 */
package com.yb.ballworld.baselib.widget.drag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yb.ballworld.information.R;

/**
 * The followed-tournament grid: name cells; in edit mode an editable cell shows its delete button
 * (child click iv_delete) and a press starts a drag; a long press reports in any mode.
 */
public class MatchDragAdapter extends BaseQuickAdapter<MatchLib, BaseViewHolder> {

    private boolean editMode;
    private OnDragAdapterListener listener;

    public MatchDragAdapter(Context context) {
        super(R.layout.item_match_lib_drag);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinds every row so the delete buttons follow the new mode.
        notifyDataSetChanged();
    }

    public void setDragAdapterListener(OnDragAdapterListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(BaseViewHolder helper, MatchLib item, int position) {
        helper.setText(R.id.tv_match_name, item.getCnAlias() != null ? item.getCnAlias() : item.getCnName());
        helper.setGone(R.id.iv_delete, editMode && item.isEdit());
        helper.addOnClickListener(R.id.iv_delete);
        // The detector callbacks read editMode, the listener and the holder's position when the
        // gesture happens, not when the row was bound. Mode or order changes made after binding
        // are therefore honoured.
        GestureDetector detector = new GestureDetector(helper.itemView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (editMode && listener != null) {
                    listener.onPress(helper, helper.getAdapterPosition());
                }
                // Returning false lets the touch go on to the row view's own handling.
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (listener != null) {
                    listener.onLongPress(helper, helper.getAdapterPosition());
                }
            }
        });
        helper.itemView.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }
}
