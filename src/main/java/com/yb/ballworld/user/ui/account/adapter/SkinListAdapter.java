package com.yb.ballworld.user.ui.account.adapter;

import android.widget.RadioButton;

import com.belnevio.sports.SkinBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yb.ballworld.user.R;

import java.util.List;

/**
 * Rows of the skin manager: the skin's display name, checked when it is the selected one.
 */
public class SkinListAdapter extends BaseQuickAdapter<SkinBean, BaseViewHolder> {

    public SkinListAdapter(List<SkinBean> data) {
        super(R.layout.tools_item_skin, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkinBean item, int position) {
        helper.setText(R.id.tv_skin_name, item.displayName);
        RadioButton selected = helper.getView(R.id.rb_skin_selected);
        selected.setChecked(item.selected);
    }
}
