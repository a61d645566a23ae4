// Stand-in for BaseRecyclerViewAdapterHelper 3.x's multi-type item (renamed copy,
// com.chad.library.adapternew.base.entity), not served on Maven Central.
package com.chad.library.adapternew.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
