package com.yb.ballworld.information.ui.community;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.data.CommunityPost;

import java.util.List;

/** The rows of a post list: title, text, author, and the featured mark where the list shows it. */
public class CommunityHotAdapter extends BaseQuickAdapter<CommunityPost, BaseViewHolder> {

    public CommunityHotAdapter(List<CommunityPost> data) {
        super(R.layout.item_community_post, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityPost item, int position) {
        helper.setText(R.id.tv_post_title, item.title);
        helper.setText(R.id.tv_post_content, item.content);
        helper.setText(R.id.tv_post_author, item.nickname);
        helper.getView(R.id.tv_post_jc).setVisibility(item.showJc ? View.VISIBLE : View.GONE);
    }
}
