/*
 * Wraps a ListAdapter so a spinner can show every entry except one hidden position. getItem skips
 * over the hidden index, getItemAt reads the wrapped adapter unshifted, and getCount reports one
 * fewer than the wrapped count.
 */
package com.yb.ballworld.information.widget;

import android.content.Context;
import android.widget.ListAdapter;

import com.belnevio.sports.ItemTextFormatter;

/**
 * Spinner specialisation for a ListAdapter
 */
public class AdapterSpinnerAdapter extends SpinnerBaseAdapter {
    private final ListAdapter adapter;

    AdapterSpinnerAdapter(Context context, ListAdapter adapter, int textColor, int backgroundSelector, ItemTextFormatter converter, PopUpTextAlignment alignment) {
        super(context, textColor, backgroundSelector, converter, alignment);
        this.adapter = adapter;
    }

    @Override
    public Object getItem(int position) {
        // Example: with hiddenPosition 2, positions 0 and 1 map directly and position 2 reads
        // wrapped item 3.
        if (position >= hiddenPosition) {
            position++;
        }
        return adapter.getItem(position);
    }

    @Override
    public Object getItemAt(int position) {
        return adapter.getItem(position);
    }

    @Override
    public int getCount() {
        return adapter.getCount() - 1;
    }
}
