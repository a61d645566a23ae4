package com.yb.ballworld.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of text tabs, one selected. A tap on another tab selects it and reports it to the item
 * listener; a tap on the selected tab goes to the re-click listener.
 */
public class Selector extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener itemListener;
    private OnItemClickListener reClickListener;
    private int selected = -1;

    public Selector(Context context) {
        this(context, null);
    }

    public Selector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setItems(List<String> items) {
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(items.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 12, 24, 12);
            final int position = i;
            tab.setOnClickListener(v -> {
                if (position == selected) {
                    if (reClickListener != null) {
                        reClickListener.onItemClick(position);
                    }
                } else {
                    setSelectItemNoAction(position);
                    if (itemListener != null) {
                        itemListener.onItemClick(position);
                    }
                }
            });
            addView(tab);
        }
    }

    /** Selects the tab without telling the listeners. */
    public void setSelectItemNoAction(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemListener = listener;
    }

    public void setOnItemReClickListener(OnItemClickListener listener) {
        reClickListener = listener;
    }
}
