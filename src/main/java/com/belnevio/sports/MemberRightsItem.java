package com.belnevio.sports;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the privilege rules page: 1 a numbered title, 2 its content.
 */
public class MemberRightsItem implements MultiItemEntity {
    private int itemType;
    private String content;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
