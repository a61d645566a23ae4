/*
 * Binds half-time/full-time result rows, each one seventh of the screen wide. Nine outcome counts
 * go into tv_2 to tv_10, with a type-and-count label in tv_1. A row of type "3" instead restores
 * each child's text from its tag. The last three counts, tv_8 to tv_10, are shown only when the
 * adapter was built with isFootBall set, and are removed from the row otherwise.
 */
package com.yb.ballworld.score.ui.detail.adapter.chat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnevio.sports.ScreenUtils;
import com.yb.ballworld.baselib.api.data.MatchHalfFullInfoBean;
import com.yb.ballworld.score.R;

import java.util.List;

public class AnaFBHalfFullAdapter extends BaseMultiItemQuickAdapter<MatchHalfFullInfoBean, BaseViewHolder> {

    private boolean isFootBall = false;

    /**
     * isFootBall is fixed at construction and decides the visibility of tv_8 to tv_10 for every
     * non-header row. The single layout is registered under item type 0.
     */
    public AnaFBHalfFullAdapter(List<MatchHalfFullInfoBean> data, boolean isFootBall) {
        super(data);
        this.isFootBall = isFootBall;
        addItemType(0, R.layout.ana_item_half_full);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchHalfFullInfoBean item, int position) {
        // The width is set again on each bind because it comes from the current screen width.
        LinearLayout layout = helper.getView(R.id.root);
        ViewGroup.LayoutParams lp = layout.getLayoutParams();
        lp.width = ScreenUtils.getScreenWidth(layout.getContext()) / 7;
        layout.setLayoutParams(lp);
        // getHostGuestType must not be null. For type "3", every child of root must be a TextView
        // with a CharSequence tag, and this branch leaves tv_8 to tv_10 with whatever visibility
        // the holder already had.
        if(item.getHostGuestType().equals("3")){
            for (int i = 0; i < layout.getChildCount(); i++) {
                TextView textView = (TextView) layout.getChildAt(i);
                textView.setText((CharSequence)textView.getTag());
            }
        }else{
            // Example: type "0" with matchSize 12 labels tv_1 as 总(12), and an unknown type such
            // as "5" gets 全场.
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
            helper.setText(R.id.tv_8, item.getWinAndDraw()+"");
            helper.setText(R.id.tv_9, item.getDrawAndDraw()+"");
            helper.setText(R.id.tv_10, item.getLoseAndDraw()+"");

            // Visibility is set in both branches because holders are reused. GONE, rather than
            // INVISIBLE, gives the three cells' space back to the rest of the row.
            if(isFootBall){
                helper.setText(R.id.tv_1,  hostGuestType + "("+item.getMatchSize()+")");
                helper.getView(R.id.tv_8).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_9).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_10).setVisibility(View.VISIBLE);
            }else{
                helper.setText(R.id.tv_1,  hostGuestType + "("+item.getMatchSize()+")");
                helper.getView(R.id.tv_8).setVisibility(View.GONE);
                helper.getView(R.id.tv_9).setVisibility(View.GONE);
                helper.getView(R.id.tv_10).setVisibility(View.GONE);
            }
        }

    }
}
