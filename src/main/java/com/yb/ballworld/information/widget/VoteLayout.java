/*
 * Vote card showing a title, total count, time left and a list of options rendered by VoteAdapter.
 * bindVote sets each option's ratio as a whole percentage of the total and formats the remaining
 * time. It also marks the vote as cast when the logged-in user's id matches the vote's user id,
 * then hands the options to the adapter. Item clicks are forwarded together with this layout, the
 * last bound vote and the tapped option.
 */
package com.yb.ballworld.information.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnevio.sports.ItemClickCallback;
import com.belnevio.sports.TextConstants;
import com.belnevio.sports.UserManager;
import com.yb.ballworld.baselib.R;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.utils.NumberUtils;
import com.yb.ballworld.common.data.bean.Vote;
import com.yb.ballworld.common.data.bean.VoteItem;

import java.util.ArrayList;

public class VoteLayout extends LinearLayout {
    private TextView titleView;
    private TextView timeView;
    private TextView totalNumView;
    private RecyclerView recyclerView;
    private VoteAdapter adapter;
    /**
     * This holds the last vote passed to bindVote and stays null until the first non-null bind;
     * item clicks report it.
     */
    private Vote vote;

    public VoteLayout(Context context) {
        super(context);
        initViews();
    }

    public VoteLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VoteLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.vote_layout, this, true);
        titleView = findViewById(R.id.tv_title);
        timeView = findViewById(R.id.tv_time);
        totalNumView = findViewById(R.id.tv_total_num);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new VoteAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    public void bindVote(Vote datas) {
        // A null vote is ignored, and the previous content stays on screen.
        if (datas == null) {
            return;
        }
        vote = datas;
        // 投票总数
        int voteSum = NumberUtils.toInt(datas.getVoteSum());
        // With a total of zero or less, ratios are not recomputed and keep whatever the items
        // already held, so there is no division by zero.
        if (voteSum > 0) {
            double progress;
            for (VoteItem item : datas.getOptionList()) {
                if (item != null) {
                    // Example: 7 of 30 votes gives 23.33, which truncates to 23; the clamps keep
                    // any inconsistent counts within 0 to 100.
                    progress = ((NumberUtils.toInt(item.getVoteSum()) * 100.0f) / voteSum);
                    int ratio = (int) progress;
                    if (ratio > 100) {
                        ratio = 100;
                    }
                    if (ratio < 0) {
                        ratio = 0;
                    }
                    item.setRatio("" + ratio);
                }
            }
        }
        titleView.setText(datas.getVoteTitle());
        totalNumView.setText(datas.getVoteSum() + TextConstants.VOTE_TOTAL_SUFFIX);
        if (datas.isExpire()) {
            timeView.setText(TextConstants.VOTE_EXPIRED_TEXT);
        } else {
            long currentTime = NumberUtils.toLong(datas.getCurrentTime());
            long endTime = NumberUtils.toLong(datas.getEndDate());
            long leftTime = endTime - currentTime;
            // Example: 90,061,000 ms left is 1 day, 1 hour and 1 minute. The modulo steps take the
            // remainder within each larger unit, and the casts truncate.
            double daysDouble = leftTime * 1.0 / (1000 * 60 * 60 * 24);
            double hoursDouble = (leftTime % (1000 * 60 * 60 * 24)) * 1.0 / (1000 * 60 * 60);
            double minutesDouble = (leftTime % (1000 * 60 * 60)) * 1.0 / (1000 * 60);
            long day = (long) daysDouble;
            long hours = (long) hoursDouble;
            long minutes = (long) minutesDouble;
            // A past end time makes every part negative, because Java's modulo keeps the sign, so
            // the clamps show 0 days, 0 hours and 0 minutes.
            if (day < 0) {
                day = 0;
            }
            if (hours < 0) {
                hours = 0;
            }
            if (minutes < 0) {
                minutes = 0;
            }
            timeView.setText("距结束还有:" + day + "天" + hours + "小时" + minutes + "分");
        }
        // 查看当前用户是否投票
        UserInfo info = UserManager.getUserInfo();
        // This only fills in a missing vote flag: a flag already true stays true, and a logged-out
        // user changes nothing.
        if (!datas.isVote() && info != null) {
            Long uid = info.getUid();
            long voteUserId = NumberUtils.toLong(datas.getUserId());
            if (uid != null && uid == voteUserId) {
                datas.setVote(true);
            }
        }
        adapter.setVote(datas.isVote());
        // setNewData replaces the adapter's list after setVote, so the rebound rows use the new
        // flag.
        adapter.setNewData(datas.getOptionList());
    }

    public void setOnItemClickListener(ItemClickCallback<Vote> listener) {
        // A null listener does nothing and leaves any earlier click listener in place.
        if (adapter != null && listener != null) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                   try {
                       if (listener != null && adapter != null) {
                           // Any exception here, such as one from an out-of-range position, is
                           // printed and the click is dropped.
                           VoteItem item = (VoteItem) adapter.getData().get(position);
                           listener.onItemClick(VoteLayout.this, vote, item);
                       }
                   }catch (Exception e){
                       e.printStackTrace();
                   }
                }
            });
        }
    }
}
