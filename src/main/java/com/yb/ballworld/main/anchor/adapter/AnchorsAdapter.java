/*
 * Binds each live anchor to a grid cell of item_anchor_live. The avatar is loaded into iv_head,
 * with the default user image passed to the loader. Title and nickname go into text views as they
 * are, and the heat number is first formatted by FollowFormatter.
 */
package com.yb.ballworld.main.anchor.adapter;

import com.belnevio.sports.FollowFormatter;
import com.belnevio.sports.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yb.ballworld.anchor.AnchorInfo;
import com.yb.ballworld.main.R;

import java.util.List;

/** The live anchors' grid: avatar, room title, anchor name and heat. */
public class AnchorsAdapter extends BaseQuickAdapter<AnchorInfo, BaseViewHolder> {

    public AnchorsAdapter(List<AnchorInfo> data) {
        super(R.layout.item_anchor_live, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorInfo item) {
        ImageLoader.loadImageWithDefault(mContext, item.getHeadImageUrl(), helper.getView(R.id.iv_head), R.drawable.ic_user_default);
        // The setText calls chain on the holder, each returning it.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_nick, item.getNickName())
                .setText(R.id.tv_hot, FollowFormatter.format(item.getAnchorHot()));
    }
}
