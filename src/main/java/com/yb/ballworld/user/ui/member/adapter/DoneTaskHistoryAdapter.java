/*
 * Shows the full history of completed tasks, one row per task with its name, experience gained,
 * type name and finish time.
 */
package com.yb.ballworld.user.ui.member.adapter;

import android.content.Context;

import com.belnevio.sports.MemberDoneTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yb.ballworld.user.R;

import java.util.List;

/**
 * The whole list of completed tasks: name, experience gained, type and time.
 */
public class DoneTaskHistoryAdapter extends BaseQuickAdapter<MemberDoneTask, BaseViewHolder> {

    public DoneTaskHistoryAdapter(List<MemberDoneTask> data, Context context) {
        super(R.layout.member_done_task_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberDoneTask item, int position) {
        helper.setText(R.id.tv_done_name, item.getName());
        // Puts a plus sign before the value, so a value of 10 shows as "+10".
        helper.setText(R.id.tv_done_value, "+" + item.getValue());
        helper.setText(R.id.tv_done_type, item.getTypeName());
        helper.setText(R.id.tv_done_time, item.getFinishedTime());
    }
}
