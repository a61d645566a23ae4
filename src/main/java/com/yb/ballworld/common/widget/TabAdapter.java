package com.yb.ballworld.common.widget;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The data behind a {@link TabSelector}: a list of tab items and the view for each.
 * notifyDataSetChanged() makes the selector rebuild its tabs.
 */
public abstract class TabAdapter<T> {

    private final List<T> data = new ArrayList<>();
    private Runnable observer;

    public void setData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** The view of the tab at this position. */
    public abstract View getView(ViewGroup parent, int position);

    public void notifyDataSetChanged() {
        if (observer != null) {
            observer.run();
        }
    }

    void setObserver(Runnable observer) {
        this.observer = observer;
    }
}
