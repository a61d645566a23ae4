/*
 * Lists member rights as title and content rows, with types 1 and 2 choosing between two layouts.
 * Both types are bound the same way, by putting the item's content into tv_name, so each layout
 * needs a view with that id.
 */
package com.yb.ballworld.user.ui.member.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnevio.sports.MemberRightsItem;
import com.yb.ballworld.user.R;

import java.util.List;

public class MemberRightsAdapter extends BaseMultiItemQuickAdapter<MemberRightsItem, BaseViewHolder> {

    public MemberRightsAdapter(List<MemberRightsItem> data) {
        super(data);
        addItemType(1, R.layout.member_prolem_title_item);
        addItemType(2, R.layout.member_prolem_content_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberRightsItem item, int position) {
        if (item == null) return;
        helper.setText(R.id.tv_name, item.getContent());
    }
}
