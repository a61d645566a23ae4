package com.yb.ballworld.user.ui.member.weight.gally;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gallery of cards in a row: the selected card sits in the middle, a swipe snaps the nearest
 * card to the middle and selects it, and a transformer styles each card by its distance from the
 * middle.
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    /** Told of each newly selected card: once after attaching, then after each swipe settles. */
    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }

    /** Styles a card; fraction is its distance from the middle in card widths (negative: left). */
    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private RecyclerView recyclerView;
    private ItemTransformer itemTransformer;
    private OnItemSelectedListener onItemSelectedListener;
    private int pendingCenter = RecyclerView.NO_POSITION;
    private int selectedPosition = RecyclerView.NO_POSITION;

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    /** Lays the recycler view's cards out with this manager, the card at selectedPosition centred. */
    public void attach(RecyclerView recyclerView, int selectedPosition) {
        this.recyclerView = recyclerView;
        recyclerView.setOnFlingListener(null);
        recyclerView.setLayoutManager(this);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && view.getLayoutManager() == GalleryLayoutManager.this) {
                    select();
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                transform();
            }
        });
        scrollToPosition(selectedPosition);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public void scrollToPosition(int position) {
        pendingCenter = position;
        super.scrollToPosition(position);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (recyclerView == null || getChildCount() == 0) {
            return;
        }
        if (pendingCenter != RecyclerView.NO_POSITION) {
            // now that a card has a size, put the wanted one in the middle
            final int position = pendingCenter;
            final int offset = (getWidth() - getChildAt(0).getWidth()) / 2;
            pendingCenter = RecyclerView.NO_POSITION;
            recyclerView.post(() -> scrollToPositionWithOffset(position, offset));
            return;
        }
        transform();
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            select();
        }
    }

    private void select() {
        View center = snapHelper.findSnapView(this);
        if (center == null) {
            return;
        }
        int position = getPosition(center);
        if (position != selectedPosition) {
            selectedPosition = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(recyclerView, center, position);
            }
        }
    }

    private void transform() {
        if (itemTransformer == null) {
            return;
        }
        float middle = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMiddle = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            itemTransformer.transformItem(this, child, (childMiddle - middle) / Math.max(1, child.getWidth()));
        }
    }
}
