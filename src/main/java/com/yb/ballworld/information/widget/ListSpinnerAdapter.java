/*
 * Backs a spinner with a plain list while hiding one entry. getCount is one less than the list
 * size, getItem shifts positions at or past hiddenPosition up by one, and getItemAt indexes the
 * list directly.
 */
package com.yb.ballworld.information.widget;

import android.content.Context;

import com.belnevio.sports.ItemTextFormatter;

import java.util.List;

/**
 * SpinnerBaseAdapter specialisation for a list of items
 */
public class ListSpinnerAdapter<T> extends SpinnerBaseAdapter {
    private final List<T> items;

    ListSpinnerAdapter(Context context, List<T> items, int textColor, int backgroundSelector, ItemTextFormatter converter, PopUpTextAlignment alignment) {
        super(context, textColor, backgroundSelector, converter, alignment);
        this.items = items;
    }

    @Override
    public T getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public T getItem(int position) {
        // Example: items [A, B, C] with hiddenPosition 0 give a count of 2, and positions 0 and 1
        // return B and C.
        if (position >= hiddenPosition) {
            position++;
        }
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size() - 1;
    }
}
