/*
 * Binds one honor row per item: the leading number of the ranking text picks the row's background
 * and medal icon, and the price and middle text fill the other two columns. Ranking is parsed the
 * same way as the honor rows of the team info list.
 */
package com.yb.ballworld.match.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.yb.ballworld.baselib.utils.NumberUtils;
import com.yb.ballworld.match.R;
import com.yb.ballworld.match.model.CompetetionTeamInfoBean;

public class CompetetionTeamHonorAdapter extends BaseQuickAdapter<CompetetionTeamInfoBean, BaseViewHolder> {

    public CompetetionTeamHonorAdapter() {
        super(R.layout.item_competetionteam_honor_content);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CompetetionTeamInfoBean item) {
        String rankingStr = item.ranking;
        // Each match is a run of ASCII letters followed by half- or full-width parentheses, so
        // every letter and parenthesis is removed; for example "(1-2)" becomes "1-2".
        String rankText = rankingStr.replaceAll("[a-zA-Z]*(（|）|\\(|\\))*", "");
        int ranking = -1;
        if (!TextUtils.isEmpty(rankText)) {
            // For a span such as "1-2" only the part before the first dash is used, giving 1.
            if (rankText.contains("-")) {
                rankText = rankText.split("-")[0];
            }
            ranking = NumberUtils.toInt(rankText);

            // Ranks 1 to 3 get their own gradient and medal icon, while 4 and above, or -1, get
            // the plain background and the common ranking icon. Any other value below 4 sets only
            // the text. When nothing is left after stripping, none of these three views is set.
            if (ranking >= 4 || ranking == -1) {
                helper.setText(R.id.tv_left, item.ranking);
                helper.setBackgroundResource(R.id.view_bg, R.drawable.common_corner_16_f6f7f9);
                helper.setImageResource(R.id.iv_head_pic, R.drawable.icon_common_ranking);
            } else {
                helper.setText(R.id.tv_left, item.ranking);
                switch (ranking) {
                    case 1:
                        helper.setBackgroundResource(R.id.view_bg, R.drawable.common_gradient_fff3d6_f6f7f9);
                        helper.setImageResource(R.id.iv_head_pic, R.drawable.icon_champion);
                        break;
                    case 2:
                        helper.setBackgroundResource(R.id.view_bg, R.drawable.common_gradient_f6f7f9_eff5ff);
                        helper.setImageResource(R.id.iv_head_pic, R.drawable.icon_runer_up);
                        break;
                    case 3:
                        helper.setBackgroundResource(R.id.view_bg, R.drawable.common_gradient_f6f7f9_ffefe5);
                        helper.setImageResource(R.id.iv_head_pic, R.drawable.icon_2nd_runner_up);
                        break;
                    default:
                        break;
                }
            }
        }
        // An empty or null price shows as an empty string.
        String priceText = "";
        if (!TextUtils.isEmpty(item.price)) {
            priceText = item.price;
        }
        helper.setText(R.id.tv_middle, priceText);
        // The right column shows middleText, not a right-side field.
        helper.setText(R.id.tv_right_text, item.middleText);
    }
}
