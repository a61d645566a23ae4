/*
 * Lists anchors with a cover image, live title and nickname per row. Images load through the
 * context given to the constructor.
 */
package com.yb.ballworld.match.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnevio.sports.ImageLoader;
import com.yb.ballworld.match.R;
import com.yb.ballworld.match.model.Anchor;

public class MatchAnchorRcvAdapter extends BaseQuickAdapter<Anchor, BaseViewHolder> {

    /**
     * Stored at construction and used for image loading in place of the adapter's own context.
     */
    private Context context;

    public MatchAnchorRcvAdapter(Context context) {
        super(R.layout.match_item_anchor);
        this.context = context;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, Anchor item, int position) {
        ImageView imgLive = helper.getView(R.id.iv_live);
        TextView tvTitle = helper.getView(R.id.tv_title);
        // Uses the common placeholder drawable for the cover image.
        ImageLoader.loadImage(context,item.getAnchorImg(), imgLive, R.drawable.common_image_place_holder);
        tvTitle.setText(item.getLiveTitle());
        helper.setText(R.id.tv_item_nickname, item.getAnchorname());
    }
}
