/*
 * Lists competition teams in one of two modes switched by setShowTeamMember. In the default mode
 * each row shows the logo and name and a tap opens the team detail screen. In member mode the row
 * shows up to five players, built in code into a container. sportId picks what comes before each
 * player: a position label for DOTA, a ranking icon for LOL, nothing otherwise.
 */
package com.yb.ballworld.match.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.belnevio.sports.ColorResolver;
import com.belnevio.sports.DensityUtils;
import com.belnevio.sports.ImageLoader;
import com.yb.ballworld.baselib.data.MatchEnum;
import com.yb.ballworld.match.R;
import com.yb.ballworld.match.model.CompetitionTeamMemberBean;
import com.yb.ballworld.match.ui.activity.CompetetionTeamDataDetailActivity;

import java.util.List;

public class CompetitionTeamRcvAdapter extends BaseQuickAdapter<CompetitionTeamMemberBean, BaseViewHolder> {
    /**
     * Read both while binding and at tap time. Changing it through setShowTeamMember rebinds every
     * row.
     */
    private boolean isShowTeamMember;
    private int sportId;
    /**
     * Overwritten with the current row's container on every bind. It is only used within that
     * bind.
     */
    private LinearLayout viewGroup;

    public CompetitionTeamRcvAdapter(@Nullable List<CompetitionTeamMemberBean> data, int sportId) {
        super(R.layout.item_competition_team_content, data);
        this.sportId = sportId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CompetitionTeamMemberBean item) {
        viewGroup = helper.getView(R.id.ll_member_container);
        if (isShowTeamMember) {
            helper.getView(R.id.root1).setVisibility(View.GONE);
            helper.getView(R.id.root2).setVisibility(View.VISIBLE);

            // Rows are recycled, so the container is emptied before the current team's players are
            // added. Otherwise earlier players would pile up.
            viewGroup.removeAllViews();
            viewGroup.setVisibility(View.VISIBLE);
            List<CompetitionTeamMemberBean.Players> playersList = item.players;
            if (playersList != null && playersList.size() > 0) {
                // At most five players are drawn, matching the five position labels and icons,
                // which cover indexes 0 to 4.
                int playerLength = Math.min(item.players.size(), 5);
                for (int i = 0; i < playerLength; i++) {
                    createTeamMemberItem(viewGroup, item.players.get(i), i);
                }
            }
        } else {
            helper.getView(R.id.root1).setVisibility(View.VISIBLE);
            helper.getView(R.id.root2).setVisibility(View.GONE);
        }

        // The listener is set again on every bind and checks the mode when tapped, so in member
        // mode a tap does nothing. The cast needs the adapter's context to be an Activity.
        helper.itemView.setOnClickListener(v -> {
            if (!isShowTeamMember) {
                CompetetionTeamDataDetailActivity.newInstance((Activity) getContext(), item.teamId, sportId);
            }
        });
        ImageLoader.loadImage(getContext(), item.teamLogo, helper.getView(R.id.iv_team_logo));
        helper.setText(R.id.tv_team_name, item.getCompetetionTeamName());
        helper.setText(R.id.tv_team_name2, item.getCompetetionTeamName());

        // Adds the team logo as a child click target, so taps on it reach the child click
        // listener.
        addChildClickViewIds(R.id.iv_team_logo);
    }


    /**
     * Switching mode rebinds all rows so each one swaps between root1 and root2 and rebuilds its
     * player list.
     */
    public void setShowTeamMember(boolean showTeamMember) {
        isShowTeamMember = showTeamMember;
        notifyDataSetChanged();
    }

    private void createTeamMemberItem(LinearLayout viewGroup, CompetitionTeamMemberBean.Players player, int position) {
        LinearLayout root = new LinearLayout(getContext());
        // Zero height with weight 1 makes each player row take an equal share of the container's
        // height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1;
        root.setGravity(Gravity.CENTER_VERTICAL);
        // DOTA rows get a small text label for the slot and LOL rows get a 12dp icon. Other sports
        // start directly with the nationality flag.
        if (sportId == MatchEnum.DOTA.code) {
            TextView textView = new TextView(getContext());
            LinearLayout.LayoutParams locParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            locParams.leftMargin = DensityUtils.dp(2);
            textView.setTextColor(ColorResolver.getColor(getContext(), R.color.skin_9BA7BD_99FFFFFF));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            textView.setText(getPositionText(position));
            textView.setLayoutParams(locParams);
            root.addView(textView);
        } else if (sportId == MatchEnum.LOL.code) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams locParams = new LinearLayout.LayoutParams(DensityUtils.dp(12), DensityUtils.dp(12));
            locParams.leftMargin = DensityUtils.dp(2);
            // Indexes 0 to 4 map to the first through fifth icons. The five-player cap keeps the
            // index inside this range.
            if (position == 0) {
                imageView.setBackgroundResource(R.drawable.icon_ranking_first);
            } else if (position == 1) {
                imageView.setBackgroundResource(R.drawable.icon_ranking_second);
            } else if (position == 2) {
                imageView.setBackgroundResource(R.drawable.icon_ranking_third);
            } else if (position == 3) {
                imageView.setBackgroundResource(R.drawable.icon_ranking_four);
            } else if (position == 4) {
                imageView.setBackgroundResource(R.drawable.icon_ranking_fifth);
            }
            imageView.setLayoutParams(locParams);
            root.addView(imageView);
        }
        ImageView nationalityView = new ImageView(getContext());
        LinearLayout.LayoutParams nationalityParams = new LinearLayout.LayoutParams(DensityUtils.dp(20), DensityUtils.dp(12));
        // The flag falls back to the default nationality drawable.
        ImageLoader.loadImage(getContext(), player.logo, nationalityView, R.drawable.icon_nationity_default);
        nationalityParams.leftMargin = DensityUtils.dp(2);
        nationalityView.setLayoutParams(nationalityParams);
        root.addView(nationalityView);

        TextView tvNickName = new TextView(getContext());
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameParams.leftMargin = DensityUtils.dp(1);
        // Long nicknames are cut to one line with a trailing ellipsis.
        tvNickName.setMaxLines(1);
        tvNickName.setEllipsize(TextUtils.TruncateAt.END);
        tvNickName.setTextColor(ColorResolver.getColor(getContext(), R.color.skin_20242D_e5FFFFFF));
        tvNickName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tvNickName.setText(player.getPlayerName());
        tvNickName.setLayoutParams(nameParams);
        root.addView(tvNickName);
        viewGroup.addView(root, params);
    }

    /**
     * Maps indexes 0 to 4 to the labels for positions one to five. Any other index gives an empty
     * string.
     */
    private String getPositionText(int position) {
        String str = "";
        switch (position) {
            case 0:
                str = "一号位";
                break;
            case 1:
                str = "二号位";
                break;
            case 2:
                str = "三号位";
                break;
            case 3:
                str = "四号位";
                break;
            case 4:
                str = "五号位";
                break;
            default:
                break;

        }
        return str;
    }
}
