/*
 * A text view that a tap puts in the selected state and then reports to each registered listener,
 * in the order they were added.
 */
package com.yb.ballworld.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text that a tap selects; the selected-listeners hear each tap. setSelected changes the state
 * without telling them.
 */
public class SelectorView extends AppCompatTextView {

    public interface SelectedListener {
        void onSelected(boolean selected);
    }

    private final List<SelectedListener> listeners = new ArrayList<>();

    public SelectorView(Context context) {
        this(context, null);
    }

    public SelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A tap always sets selected to true and never back to false, so tapping an already
        // selected view still calls every listener with true.
        setOnClickListener(v -> {
            setSelected(true);
            for (SelectedListener listener : listeners) {
                listener.onSelected(true);
            }
        });
    }

    /**
     * Duplicates are kept, so a listener added twice hears each tap twice; nothing removes a
     * listener.
     */
    public void addSelectedListener(SelectedListener listener) {
        listeners.add(listener);
    }
}
