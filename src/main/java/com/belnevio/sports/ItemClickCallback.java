package com.belnevio.sports;

import android.view.View;

import com.yb.ballworld.common.data.bean.VoteItem;

/** A tap on an option of a card: the card's view, its data and the option. */
public interface ItemClickCallback<T> {
    void onItemClick(View view, T data, VoteItem item);
}
