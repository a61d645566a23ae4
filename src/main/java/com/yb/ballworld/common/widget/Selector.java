package com.yb.ballworld.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of text items, one of them selected. A tap selects the item and calls the
 * {@link OnItemClickListener}; {@link #setSelectItemNoAction(int)} selects without calling it.
 */
public class Selector extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener listener;
    private int selected = -1;

    public Selector(Context context) {
        this(context, null);
    }

    public Selector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setItems(String... items) {
        removeAllViews();
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(items[i]);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setOnClickListener(v -> {
                setSelectItemNoAction(position);
                if (listener != null) {
                    listener.onItemClick(position);
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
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

    /** The selected item's text, "" when none is selected. */
    public String getCurrentSelectedName() {
        return selected < 0 || selected >= getChildCount() ? "" : ((TextView) getChildAt(selected)).getText().toString();
    }
}
