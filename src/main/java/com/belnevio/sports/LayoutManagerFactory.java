package com.belnevio.sports;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Layout managers of the app's lists: a horizontal strip, or a grid. */
public class LayoutManagerFactory {

    public static RecyclerView.LayoutManager linear(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    public static RecyclerView.LayoutManager grid(Context context, int span) {
        return new GridLayoutManager(context, span);
    }
}
