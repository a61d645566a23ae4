package com.yb.ballworld.baselib.data.live.data.itemdata;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the hot list: its type (1 banner, 2 jump link, 3 live card, 4 match card), its data
 * and, for cards, the position of its section's first card.
 */
public class HotMatchDataItem implements MultiItemEntity {

    private final int itemType;
    private final Object data;
    private final int basePos;

    public HotMatchDataItem(int itemType, Object data, int basePos) {
        this.itemType = itemType;
        this.data = data;
        this.basePos = basePos;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Object getData() {
        return data;
    }

    public int getBasePos() {
        return basePos;
    }
}
