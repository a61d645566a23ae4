/*
 * Binds one member task per row: its name, its value prefixed with "+", a status badge, and an
 * icon picked from the task type. Status and type arrive as numeric codes. A missing value falls
 * back to placeholder text and a missing status hides the badge. Any exception during binding is
 * printed instead of being passed up.
 */
package com.yb.ballworld.user.ui.member.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnevio.sports.ColorResolver;
import com.belnevio.sports.FontUtils;
import com.belnevio.sports.MemberTaskList;
import com.yb.ballworld.user.R;

import java.util.List;

public class UnDoTaskAdapter extends BaseQuickAdapter<MemberTaskList.TaskItem, BaseViewHolder> {
    private Context context;

    public UnDoTaskAdapter(List<MemberTaskList.TaskItem> data, Context context) {
        super(R.layout.undotask_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberTaskList.TaskItem item, int position) {
        try {
            TextView textView = helper.getView(R.id.tv_mem_value);
            // tv_mem_value gets the FontUtils typeface again on every bind.
            textView.setTypeface(FontUtils.getTypeface());
            helper.setText(R.id.tv_integral_team_name, item.getName());
            TextView textView_tv_integral_integral = helper.getView(R.id.tv_integral_integral);

            try {
                // A null value shows "+对应值" literally, and the inner catch shows the same text if
                // reading or setting the value throws.
                if (item.getValue() == null){
                    helper.setText(R.id.tv_mem_value,"+" + "对应值");
                } else {
                    helper.setText(R.id.tv_mem_value,"+" + item.getValue());
                }
            }catch (Exception e) {
                helper.setText(R.id.tv_mem_value,"+" +"对应值");
            }

            // The badge is made visible first because a recycled row may have had it hidden by a
            // null status below.
            textView_tv_integral_integral.setVisibility(View.VISIBLE);

            // Status codes: null hides the badge, 0 shows "待完成" on the blue shape, and 1 or any
            // other number shows "已完成" on the gray shape.
            if (item.getStatus() != null) {
                if (item.getStatus() == 0) {
                    textView_tv_integral_integral.setText("待完成");
                    textView_tv_integral_integral.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));


                    // The blue shape is loaded directly from the context, while the gray one goes
                    // through ColorResolver.
                    Drawable drawable = mContext.getDrawable(R.drawable.shape_undo_task_blue);
                    textView_tv_integral_integral.setBackground(drawable);


                } else if (item.getStatus() == 1) {
                    textView_tv_integral_integral.setText("已完成");
                    textView_tv_integral_integral.setTextColor(mContext.getResources().getColor(R.color.color_9BA7BD));


                    Drawable drawable = ColorResolver.getDrawable(mContext ,R.drawable.shape_undo_task_gray);
                    textView_tv_integral_integral.setBackground(drawable);


                } else {
                    textView_tv_integral_integral.setText("已完成");
                    textView_tv_integral_integral.setTextColor(mContext.getResources().getColor(R.color.color_9BA7BD));


                    Drawable drawable = ColorResolver.getDrawable(mContext ,R.drawable.shape_undo_task_gray);
                    textView_tv_integral_integral.setBackground(drawable);
                }
            } else {
                textView_tv_integral_integral.setVisibility(View.GONE);
            }



            // task type decides the icon
            switch (item.getType()) {
                case 1:
                case 2:
                case 3:
                case 4:
                    helper.<ImageView>getView(R.id.iv_team_logo).setImageResource(R.drawable.member_rw_denglu_l);
                    break;
                case 5:
                case 6:
                case 7:
                    helper.<ImageView>getView(R.id.iv_team_logo).setImageResource(R.drawable.member_rw_guankan_l);
                    break;

                case 8:
                case 9:
                case 10:
                case 11:
                    helper.<ImageView>getView(R.id.iv_team_logo).setImageResource(R.drawable.member_rw_maiqz_l);
                    break;
                case 12:
                    helper.<ImageView>getView(R.id.iv_team_logo).setImageResource(R.drawable.member_ai_an);
                    break;
                case 13:
                case 14:
                case 15:
                    helper.<ImageView>getView(R.id.iv_team_logo).setImageResource(R.drawable.member_rw_maiyl_l);
                    break;
                case 16:
                case 17:
                case 18:
                    helper.<ImageView>getView(R.id.iv_team_logo).setImageResource(R.drawable.member_rw_jingcai_l);
                    break;
            }

        } catch (
                Exception e) {
            e.printStackTrace();
        }

    }
}
