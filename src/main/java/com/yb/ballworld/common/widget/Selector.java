package com.yb.ballworld.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of text items, one of them selected. A tap on another item selects it and calls the
 * {@link OnItemClickListener}; a tap on the selected one calls the re-click listener.
 * {@link #setSelectItemNoAction(int)} selects without calling either.
 */
public class Selector extends LinearLayout {

    public interface OnItemClickListener {
        void onItem(int position);
    }

    private OnItemClickListener listener;
    private OnItemClickListener reClickListener;
    private int selected = -1;

    public Selector(Context context) {
        this(context, null);
    }

    public Selector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setItems(String... items) {
        setItems(0, items);
    }

    public void setItems(List<String> items) {
        setItems(0, items.toArray(new String[0]));
    }

    /** Items made from the layout (its root a TextView); 0: plain text items of equal width. */
    public void setItems(int itemLayout, String... items) {
        removeAllViews();
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            TextView item;
            if (itemLayout != 0) {
                item = (TextView) LayoutInflater.from(getContext()).inflate(itemLayout, this, false);
                addView(item);
            } else {
                item = new TextView(getContext());
                item.setGravity(Gravity.CENTER);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            item.setText(items[i]);
            item.setOnClickListener(v -> {
                if (position == selected && reClickListener != null) {
                    reClickListener.onItem(position);
                    return;
                }
                setSelectItemNoAction(position);
                if (listener != null) {
                    listener.onItem(position);
                }
            });
        }
        selected = -1;
    }

    public void setSelectItemNoAction(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemReClickListener(OnItemClickListener listener) {
        reClickListener = listener;
    }

    /** The selected item's text, "" when none is selected. */
    public String getCurrentSelectedName() {
        return selected < 0 || selected >= getChildCount() ? "" : ((TextView) getChildAt(selected)).getText().toString();
    }
}
