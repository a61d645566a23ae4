package com.yb.ballworld.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of choices (each an item layout whose root is a TextView); one is selected at a time. */
public class Selector extends LinearLayout {

    public interface OnItemClickListener {
        void onItem(int position);
    }

    private OnItemClickListener listener;

    public Selector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(int itemLayout, String... items) {
        removeAllViews();
        for (int i = 0; i < items.length; i++) {
            TextView item = (TextView) LayoutInflater.from(getContext()).inflate(itemLayout, this, false);
            item.setText(items[i]);
            int position = i;
            item.setOnClickListener(v -> {
                setSelectItem(position);
                if (listener != null) {
                    listener.onItem(position);
                }
            });
            addView(item);
        }
    }

    /** Selects the item, without telling the listener. */
    public void setSelectItem(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
