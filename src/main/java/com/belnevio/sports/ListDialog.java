/*
 * Shows a list of strings in a plain dialog and passes the tapped string and its position to one
 * listener.
 */
package com.belnevio.sports;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * A dialog that lists choices; a tap hands the choice to the listener.
 */
public class ListDialog extends Dialog {

    private final List<String> items;
    private OnItemClickListener<String> listener;

    public ListDialog(Context context, List<String> items) {
        super(context);
        this.items = items;
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        // The listener is read at tap time, so it may be set after construction. With none set,
        // taps do nothing. The dialog never dismisses itself here.
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onItemClick(ListDialog.this.items.get(position), position);
            }
        });
        setContentView(list);
    }

    public void setOnItemClickListener(OnItemClickListener<String> listener) {
        this.listener = listener;
    }
}
