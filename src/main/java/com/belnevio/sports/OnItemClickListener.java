package com.belnevio.sports;

/**
 * Hears which item of a list was chosen.
 */
public interface OnItemClickListener<T> {
    void onItemClick(T object, int position);
}
