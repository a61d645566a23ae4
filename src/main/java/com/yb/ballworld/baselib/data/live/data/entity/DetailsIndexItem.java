package com.yb.ballworld.baselib.data.live.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.yb.ballworld.score.data.MatchIndex;

/** One row of the odds list: the play's name, its row type and its odds (null until known). */
public class DetailsIndexItem implements MultiItemEntity {

    public String playName;
    public MatchIndex data;
    private final int itemType;

    public DetailsIndexItem(String playName, int itemType) {
        this.playName = playName;
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
