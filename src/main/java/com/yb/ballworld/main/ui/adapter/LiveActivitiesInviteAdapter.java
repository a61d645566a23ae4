/*
 * Shows the tiers of an invite-friends campaign, one row per tier. A row has a title with the
 * required registrations, up to four reward groups, progress as registered/required, and a claim
 * button whose text and background follow the tier's status. Count strings are parsed with
 * NumberUtils, and a reward group appears only when its count is positive, so each group is either
 * fully shown or fully hidden with its text cleared. Claim clicks are passed on through the base
 * adapter's child-click listener.
 */
package com.yb.ballworld.main.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnevio.sports.NobleIconResolver;
import com.yb.ballworld.baselib.data.live.data.entity.LiveActivitiesInvite;
import com.yb.ballworld.baselib.utils.NumberUtils;
import com.yb.ballworld.main.R;

import java.util.List;

public class LiveActivitiesInviteAdapter extends BaseQuickAdapter<LiveActivitiesInvite, BaseViewHolder> {


    public LiveActivitiesInviteAdapter(List<LiveActivitiesInvite> data) {
        super(R.layout.item_live_activities_invite, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveActivitiesInvite item, int position) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvQiuzuan = helper.getView(R.id.tvQiuzuan);
        LinearLayout llQiuzuan = helper.getView(R.id.llQiuzuan);
        ImageView ivQiuzuan = helper.getView(R.id.ivQiuzuan);
        TextView tvQiuzuanCount = helper.getView(R.id.tvQiuzuanCount);
        TextView tvHorn = helper.getView(R.id.tvHorn);
        LinearLayout llHorn = helper.getView(R.id.llHorn);
        ImageView ivHorn = helper.getView(R.id.ivHorn);
        TextView tvHornCount = helper.getView(R.id.tvHornCount);
        TextView tvVip = helper.getView(R.id.tvVip);
        LinearLayout llVip = helper.getView(R.id.llVip);
        ImageView ivVip = helper.getView(R.id.ivVip);
        TextView tvVipCount = helper.getView(R.id.tvVipCount);
        TextView tvBarrage = helper.getView(R.id.tvBarrage);
        LinearLayout llBarrage = helper.getView(R.id.llBarrage);
        ImageView ivBarrage = helper.getView(R.id.ivBarrage);
        TextView tvBarrageCount = helper.getView(R.id.tvBarrageCount);
        TextView tvReceiveProgress = helper.getView(R.id.tvReceiveProgress);
        TextView tvReceive = helper.getView(R.id.tvReceive);
        View line = helper.getView(R.id.line);
        // The divider is hidden on the last row; INVISIBLE rather than GONE keeps that row the
        // same height as the others.
        line.setVisibility(position != getItemCount() - 1 ? View.VISIBLE : View.INVISIBLE);
        String requiredRegCount = item.getRequiredRegCount();
        // Tier labels count from 1: position 0 is titled "SP1", with requiredRegCount inserted as
        // given.
        tvTitle.setText("SP" + (position + 1) + "· 邀请" + requiredRegCount + "位好友注册");
        long qiuzuanCount = NumberUtils.toLong(item.getQzCount());
        if (qiuzuanCount > 0) {
            tvQiuzuan.setVisibility(View.VISIBLE);
            llQiuzuan.setVisibility(View.VISIBLE);
            ivQiuzuan.setVisibility(View.VISIBLE);
            // The diamond group shows only its label, not a quantity, while horn and barrage show
            // "x" followed by the count, e.g. "x3".
            tvQiuzuanCount.setText("球钻");
        } else {
            tvQiuzuan.setVisibility(View.GONE);
            llQiuzuan.setVisibility(View.GONE);
            ivQiuzuan.setVisibility(View.GONE);
            tvQiuzuanCount.setText("");
        }
        long hornCount = NumberUtils.toLong(item.getHornCount());
        if (hornCount > 0) {
            tvHorn.setVisibility(View.VISIBLE);
            llHorn.setVisibility(View.VISIBLE);
            ivHorn.setVisibility(View.VISIBLE);
            tvHornCount.setText("x" + hornCount);
        } else {
            tvHorn.setVisibility(View.GONE);
            llHorn.setVisibility(View.GONE);
            ivHorn.setVisibility(View.GONE);
            tvHornCount.setText("");
        }
        // The VIP reward needs both a known nobility icon (getIconRes above -1) and a positive
        // number of days, shown as e.g. "7天".
        int nobilityType = NumberUtils.toInt(item.getNobilityId());
        int vipIconResId = NobleIconResolver.getIconRes(nobilityType);
        String vipDesc = NobleIconResolver.getName(nobilityType);
        long vipDays = NumberUtils.toLong(item.getNobExpDays());
        if (vipIconResId > -1 && vipDays > 0) {
            tvVip.setVisibility(View.VISIBLE);
            llVip.setVisibility(View.VISIBLE);
            ivVip.setVisibility(View.VISIBLE);
            ivVip.setImageResource(vipIconResId);
            tvVip.setText("贵族" + vipDesc);
            tvVipCount.setText(vipDays + "天");
        } else {
            tvVip.setVisibility(View.GONE);
            llVip.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
            tvVip.setText("");
            tvVipCount.setText("");
        }
        long barrageCount = NumberUtils.toLong(item.getColorCount());
        if (barrageCount > 0) {
            tvBarrage.setVisibility(View.VISIBLE);
            llBarrage.setVisibility(View.VISIBLE);
            ivBarrage.setVisibility(View.VISIBLE);
            tvBarrageCount.setText("x" + barrageCount);
        } else {
            tvBarrage.setVisibility(View.GONE);
            llBarrage.setVisibility(View.GONE);
            ivBarrage.setVisibility(View.GONE);
            tvBarrageCount.setText("");
        }
        // Progress is shown as registered over required, e.g. "3/5".
        tvReceiveProgress.setText(item.getRegCount() + "/" + requiredRegCount);
        String status = item.getStatus();
        int drawableId;
        // Status "2" is already claimed and "1" is ready to claim. Anything else, null included,
        // is shown as not finished in gold text 0xFFD2A65F.
        if ("2".equals(status)) {
            tvReceive.setText("已领取");
            tvReceive.setTextColor(0xFFFFFFFF);
            drawableId = R.drawable.btn_invite_yilingqu;
        } else if ("1".equals(status)) {
            tvReceive.setText("领取");
            tvReceive.setTextColor(0xFFFFFFFF);
            drawableId = R.drawable.button_3;
        } else {
            tvReceive.setText("未完成");
            tvReceive.setTextColor(0xFFD2A65F);
            drawableId = R.drawable.btn_invite_weiwancheng;
        }
        tvReceive.setBackgroundResource(drawableId);
        // Registered on each bind; the click itself is handled by whoever set the adapter's
        // child-click listener.
        helper.addOnClickListener(R.id.tvReceive);
    }

}
