/*
 * Builds the fixed left column of the member level table: a header row and one row per level. Each
 * row is forced to the same height so it lines up with the cells that
 * MemberLevelDetailRightAdapter draws beside it.
 */
package com.yb.ballworld.user.ui.member.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnevio.sports.DimenUtils;
import com.belnevio.sports.LevelDetailItem;
import com.yb.ballworld.user.R;

import java.util.List;

public class MemberLevelDetailLeftAdapter extends BaseMultiItemQuickAdapter<LevelDetailItem, BaseViewHolder> {

    public MemberLevelDetailLeftAdapter(List<LevelDetailItem> data) {
        super(data);
        // These type codes must match what MemberLevelDetailFragment.setData assigns: 1 for the
        // header and 2 for each level row.
        addItemType(1, R.layout.member_data_left_title);
        addItemType(2, R.layout.member_data_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelDetailItem item, int position) {
        if (item == null) return;
        try {
            if (item.getItemType() == 1) {
                RelativeLayout layout_container_title = helper.getView(R.id.layout_container_title);

                ViewGroup.LayoutParams lineParams = helper.getView(R.id.device_title_line).getLayoutParams();
                lineParams.height= DimenUtils.dp(0.5f);

                ViewGroup.LayoutParams params = layout_container_title.getLayoutParams();
                // 42.5dp equals a right-hand cell of 42dp plus its 0.5dp divider, which keeps the
                // two columns row-aligned.
                params.height= DimenUtils.dp(42.5f);
                layout_container_title.setLayoutParams(params);

                helper.setText(R.id.tv_title, item.getText());

            } else if (item.getItemType() == 2) {
                RelativeLayout layout_container_neirong = helper.getView(R.id.layout_container_neirong);

                ViewGroup.LayoutParams params = layout_container_neirong.getLayoutParams();
                params.height= DimenUtils.dp(42.5f);
                layout_container_neirong.setLayoutParams(params);

                ViewGroup.LayoutParams lineParams = helper.getView(R.id.device_line_content).getLayoutParams();
                lineParams.height= DimenUtils.dp(0.5f);

                helper.setText(R.id.tv_name, item.getText());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
