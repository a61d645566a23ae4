/*
 * Binds half-time/full-time result rows, each sized to one seventh of the screen width. A row of
 * type "3" shows the texts stored as tags on its own child views. Every other row puts a label
 * built from the type and the match count in tv_1, and six outcome counts in tv_2 to tv_7.
 */
package com.yb.ballworld.score.ui.detail.adapter.chat;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnevio.sports.ScreenUtils;
import com.yb.ballworld.baselib.api.data.MatchHalfFullInfoBean;
import com.yb.ballworld.score.R;

import java.util.List;

public class AnaBBHalfFullAdapter extends BaseMultiItemQuickAdapter<MatchHalfFullInfoBean, BaseViewHolder> {

    private boolean isFootBall = false;

    /**
     * The layout is registered only under item type 0, so every item must report type 0 to be
     * bound with it.
     */
    public AnaBBHalfFullAdapter(List<MatchHalfFullInfoBean> data, boolean isFootBall) {
        super(data);
        this.isFootBall = isFootBall;
        addItemType(0, R.layout.ana_item_bb_half_full);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchHalfFullInfoBean item, int position) {
        // The width is applied again on every bind because it comes from the current screen width.
        LinearLayout layout = helper.getView(R.id.root);
        ViewGroup.LayoutParams lp = layout.getLayoutParams();
        lp.width = ScreenUtils.getScreenWidth(layout.getContext()) / 7;
        layout.setLayoutParams(lp);
        // getHostGuestType must not be null, since equals is called on it. For type "3", every
        // child of root must be a TextView whose tag is a CharSequence.
        if(item.getHostGuestType().equals("3")){
            for (int i = 0; i < layout.getChildCount(); i++) {
                TextView textView = (TextView) layout.getChildAt(i);
                textView.setText((CharSequence)textView.getTag());
            }
        }else{
            // Types "0", "1" and "2" map to the total, home and away labels, and any other value
            // falls back to the full-match label. Example: type "1" with matchSize 10 gives 主(10).
            String hostGuestType = "";
            if(item.getHostGuestType().equals("0")){
                hostGuestType = "总";
            }else if(item.getHostGuestType().equals("1")){
                hostGuestType = "主";
            }else if(item.getHostGuestType().equals("2")){
                hostGuestType = "客";
            }else{
                hostGuestType = "全场";
            }

            helper.setText(R.id.tv_2, item.getWinAndWin()+"");
            helper.setText(R.id.tv_3, item.getWinAndLose()+"");
            helper.setText(R.id.tv_4, item.getDrawAndWin()+"");
            helper.setText(R.id.tv_5, item.getDrawAndLose()+"");
            helper.setText(R.id.tv_6, item.getLoseAndWin()+"");
            helper.setText(R.id.tv_7, item.getLoseAndLose()+"");
            helper.setText(isFootBall? R.id.tv_1: R.id.tv_1, hostGuestType + "("+item.getMatchSize()+")");
        }

    }
}
