package com.belnevio.sports;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A cell of the level table's left column: 1 the header, 2 a level row.
 */
public class LevelDetailItem implements MultiItemEntity {
    private int itemType;
    private String text;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
