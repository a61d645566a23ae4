/*
 * Binds each tournament of the hot grid to the item_match_lib_near layout and fills only its name
 * text view.
 */
package com.yb.ballworld.baselib.widget.drag;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yb.ballworld.information.R;

import java.util.ArrayList;

/** The today's-hot grid: one name cell per tournament; padding entries stay blank. */
public class NearMatchAdapter extends BaseQuickAdapter<MatchLib, BaseViewHolder> {

    public NearMatchAdapter(ArrayList<MatchLib> data) {
        super(R.layout.item_match_lib_near, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchLib item, int position) {
        // An empty entry gets an explicit empty string, so a recycled cell does not keep the name
        // it showed before.
        helper.setText(R.id.tv_match_name, item.isEmpty() ? "" : item.getCnAlias());
    }
}
