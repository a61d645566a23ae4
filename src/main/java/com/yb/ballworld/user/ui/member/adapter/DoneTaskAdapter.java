/*
 * Shows the latest completed tasks in the member centre's task panel, one row per task with its
 * name and the experience it gained.
 */
package com.yb.ballworld.user.ui.member.adapter;

import android.content.Context;

import com.belnevio.sports.MemberDoneTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yb.ballworld.user.R;

import java.util.List;

/**
 * The latest completed tasks in the member centre's task panel: name and experience gained.
 */
public class DoneTaskAdapter extends BaseQuickAdapter<MemberDoneTask, BaseViewHolder> {

    public DoneTaskAdapter(List<MemberDoneTask> data, Context context) {
        super(R.layout.member_done_task_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberDoneTask item, int position) {
        helper.setText(R.id.tv_done_name, item.getName());
        // Puts a plus sign before the value, so a value of 5 shows as "+5".
        helper.setText(R.id.tv_done_value, "+" + item.getValue());
    }
}
