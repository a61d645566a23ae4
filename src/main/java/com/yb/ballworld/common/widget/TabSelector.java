package com.yb.ballworld.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of tabs built from a {@link TabAdapter}. A tap on a tab (or {@link #setSelectItem(int)})
 * calls the {@link OnItemClickListener} with the tab's item and position; the listener marks the
 * selection on its adapter.
 */
public class TabSelector<T> extends LinearLayout {

    public interface OnItemClickListener<T> {
        void onItem(T item, int pos);
    }

    private TabAdapter<T> adapter;
    private OnItemClickListener<T> listener;

    public TabSelector(Context context) {
        this(context, null);
    }

    public TabSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setAdapter(TabAdapter<T> adapter) {
        if (this.adapter != null) {
            this.adapter.setObserver(null);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setObserver(this::rebuild);
        }
        rebuild();
    }

    public TabAdapter<T> getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    /** Selects the tab at this position as a tap on it would. */
    public void setSelectItem(int position) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return;
        }
        if (listener != null) {
            listener.onItem(adapter.getItem(position), position);
        }
    }

    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tab = adapter.getView(this, position);
            tab.setOnClickListener(v -> setSelectItem(position));
            addView(tab);
        }
    }
}
