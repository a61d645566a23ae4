// Stand-in for BaseRecyclerViewAdapterHelper 2.x (fork, com.chad.library.adapter.base), which is not
// served on Maven Central: an item that says which layout type it uses.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
