/*
 * Binds sub-tab rows from R.layout.item_match_lib_sub_tab, showing each SelectorBean's name and
 * marking the row selected from the bean's own flag. selected(position) rewrites every flag and
 * then redraws the whole list.
 */
package com.yb.ballworld.baselib.api;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yb.ballworld.information.R;

/** The tournament browser's sub tabs (regions, or e-sport titles); one is selected. */
public class MatchLibSubTabAdapter extends BaseQuickAdapter<MatchLibSubTabAdapter.SelectorBean, BaseViewHolder> {

    public static class SelectorBean {
        private final String tabName;
        private boolean selected;

        public SelectorBean(String tabName, boolean selected) {
            this.tabName = tabName;
            this.selected = selected;
        }

        public String getTabName() {
            return tabName;
        }

        public boolean isSelected() {
            return selected;
        }
    }

    public MatchLibSubTabAdapter() {
        super(R.layout.item_match_lib_sub_tab);
    }

    public void selected(int position) {
        for (int i = 0; i < getData().size(); i++) {
            // The adapter writes the bean's private field directly, which it can do because the
            // bean is nested here. A position outside the data leaves nothing selected.
            getData().get(i).selected = i == position;
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectorBean item, int position) {
        helper.setText(R.id.tv_tab, item.getTabName());
        // The row's selected state is all that shows the choice; the adapter sets no colours or
        // type itself.
        helper.itemView.setSelected(item.isSelected());
    }
}
