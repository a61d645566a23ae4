/*
 * Draws a world score ranking list: alternating row backgrounds, medal icons for the first three
 * layout positions and numbers after them, team and country logos, the score, and an arrow plus
 * colored text for rank movement. The rank shown comes from the row's position, not from any rank
 * field on the item.
 */
package com.yb.ballworld.match.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.belnevio.sports.ColorResolver;
import com.belnevio.sports.ImageLoader;
import com.belnevio.sports.RankChangeFormatter;
import com.yb.ballworld.match.R;
import com.yb.ballworld.match.model.CompetitionTeamWorldRanking;

public class CompetitionScoreRankingRcvAdapter extends BaseQuickAdapter<CompetitionTeamWorldRanking, BaseViewHolder> {

    public CompetitionScoreRankingRcvAdapter() {
        super(R.layout.item_competition_team_score_ranking, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CompetitionTeamWorldRanking item) {
        // getItemPosition looks up the item's index in the data, so even indexes get one skin
        // color and odd ones the other.
        int position = getItemPosition(item);
        if (position % 2 == 0) {
            helper.getView(R.id.root).setBackground(ColorResolver.getDrawable(getContext(), R.color.skin_ffffff_05ffffff));
        } else {
            helper.getView(R.id.root).setBackground(ColorResolver.getDrawable(getContext(), R.color.skin_fbfbfb_OAFFFFFF));
        }

        //设置序号或排名图标
        if (helper.getLayoutPosition() == 0) {
            // Layout positions 0 to 2 show the champion, runner-up and third-place icons and clear
            // the number text.
            helper.setGone(R.id.iv_ranking_pic, false);
            helper.setImageResource(R.id.iv_ranking_pic, R.drawable.icon_champion);
            helper.setText(R.id.tv_ranking_no, "");
        } else if (helper.getLayoutPosition() == 1) {
            helper.setGone(R.id.iv_ranking_pic, false);
            helper.setImageResource(R.id.iv_ranking_pic, R.drawable.icon_runer_up);
            helper.setText(R.id.tv_ranking_no, "");
        } else if (helper.getLayoutPosition() == 2) {
            helper.setGone(R.id.iv_ranking_pic, false);
            helper.setImageResource(R.id.iv_ranking_pic, R.drawable.icon_2nd_runner_up);
            helper.setText(R.id.tv_ranking_no, "");
        } else {
            // From position 3 the number is position plus one, so position 3 shows "4", and the
            // medal icon is hidden.
            helper.setText(R.id.tv_ranking_no, "" + (helper.getLayoutPosition() + 1));
            helper.setGone(R.id.iv_ranking_pic, true);
        }

        //设置名字头像
        ImageLoader.loadImage(getContext(), item.teamLogo, helper.getView(R.id.iv_team_logo));
        helper.setText(R.id.tv_team_name, item.teamName);

        //设置国家头像
        ImageLoader.loadImage(getContext(), item.countryLogo, helper.getView(R.id.iv_country_logo), R.drawable.icon_country_default);

        //设置积分
        helper.setText(R.id.tv_score, item.score);

        //设置排名变动
        TextView tvRankingChange = helper.getView(R.id.tv_ranking_change);
        // changeType 1 gives a red up arrow and 2 a green down arrow. Any other value leaves
        // resource 0, which removes the drawable, and color 0, which is fully transparent ARGB.
        int changeRes = 0;
        int changeColor = 0;
        if (item.changeType == 1) {
            changeRes = R.drawable.icon_up_red_arrow;
            changeColor = 0xFFF94A4A;
        } else if (item.changeType == 2) {
            changeRes = R.drawable.icon_down_blue_arrow;
            changeColor = 0xFF2AD24D;
        }
        tvRankingChange.setCompoundDrawablesWithIntrinsicBounds(changeRes, 0, 0, 0);
        tvRankingChange.setTextColor(changeColor);
        tvRankingChange.setText(RankChangeFormatter.format(item.rankChange));
    }
}
