/*
 * Binds each followed anchor to an item_live_focus row. The name gets a live marker when getIsLive
 * is the string "1", the fan count is shown after a label, and the follow button's text follows
 * isFollow.
 */
package com.yb.ballworld.main.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yb.ballworld.baselib.data.live.data.entity.AttentionEntity;
import com.yb.ballworld.main.R;

import java.util.List;

/**
 * A followed anchor: name (and whether live), fan count, and the follow button (layout_follow).
 */
public class LiveFocusAdapter extends BaseQuickAdapter<AttentionEntity, BaseViewHolder> {

    public LiveFocusAdapter(List<AttentionEntity> data) {
        super(R.layout.item_live_focus, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionEntity item, int position) {
        helper.setText(R.id.tv_name, item.getNickname() + ("1".equals(item.getIsLive()) ? " · 直播中" : ""));
        helper.setText(R.id.tv_fans, "粉丝 " + item.getFansCount());
        helper.setText(R.id.layout_follow, item.isFollow() ? "已关注" : "关注");
        // Registers the follow button with the adapter's child-click listener, where a tap on it
        // is handled.
        helper.addOnClickListener(R.id.layout_follow);
    }
}
