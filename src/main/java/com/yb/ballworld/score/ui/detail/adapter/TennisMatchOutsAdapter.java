/*
 * Binds one tennis game per row: each side's current score, a marker on whichever side is serving,
 * and up to eleven point results laid out as two parallel rows of text cells. For each point
 * shown, the two values are compared. The leading side's cell gets the 333333 style and the other
 * side's cell gets the 9BA7BD style. When the points are level, both cells get the 9BA7BD style.
 * Slots beyond the end of the point list are hidden rather than removed, so the row keeps a fixed
 * layout.
 */
package com.yb.ballworld.score.ui.detail.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnevio.sports.ColorResolver;
import com.yb.ballworld.baselib.api.data.TennisMatchEventBean;
import com.yb.ballworld.score.R;

import java.util.ArrayList;

public class TennisMatchOutsAdapter extends BaseQuickAdapter<TennisMatchEventBean, BaseViewHolder> {


    public TennisMatchOutsAdapter() {
        super(R.layout.tennis_match_outs, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, TennisMatchEventBean item, int position) {
        ((TextView) helper.getView(R.id.tv_hostScore)).setText(item.getScore().getHomeScore() + "");
        ((TextView) helper.getView(R.id.tv_awayScore)).setText(item.getScore().getAwayScore() + "");

        // Both markers are hidden first because holders are reused; without this a recycled row
        // could keep the previous game's server marker. A serving value other than 1 or 2 leaves
        // both markers hidden.
        helper.getView(R.id.im_hostside).setVisibility(View.INVISIBLE);
        helper.getView(R.id.iv_awayside).setVisibility(View.INVISIBLE);

        if (item.getScore().getServing() == 1) {
            helper.getView(R.id.im_hostside).setVisibility(View.VISIBLE);
        } else if (item.getScore().getServing() == 2) {
            helper.getView(R.id.iv_awayside).setVisibility(View.VISIBLE);
        }

        LinearLayout hostLayout = helper.getView(R.id.ll_host);
        LinearLayout awayLayout = helper.getView(R.id.ll_away);

        // Slot k is drawn into child k + 2 of each layout, so both layouts need at least 13
        // children, and the first two children are never touched here. Example: with 4 points,
        // children 2 to 5 are filled and children 6 to 12 are hidden.
        for (int k = 0; k < 11; k++) {


            String host = "";
            String away = "";

            if (item.getPoints().size() > k) {
                host = item.getPoints().get(k).getHomePoint();
                away = item.getPoints().get(k).getAwayPoint();

                ((TextView) hostLayout.getChildAt(k + 2)).setText(host);
                ((TextView) awayLayout.getChildAt(k + 2)).setText(away);


                // 1: host leads, 2: away leads, 3: level
                int leader = 3;
                String finalHost = host;
                String finalAway = away;
                // "A" is checked before any parsing. If both sides are "A", the leader stays 3.
                // Every other value must be an integer string, or parseInt throws.
                if (finalHost.equals("A") || finalAway.equals("A")) {
                    if (finalHost.equals("A") && !finalAway.equals("A")) {
                        leader = 1;
                    } else if (!finalHost.equals("A") && finalAway.equals("A")) {
                        leader = 2;
                    }
                } else {
                    // Example: host "40" and away "30" parse to 40 > 30, giving leader 1.
                    if (Integer.parseInt(finalHost) > Integer.parseInt(finalAway)) {
                        leader = 1;
                    } else if (Integer.parseInt(finalHost) < Integer.parseInt(finalAway)) {
                        leader = 2;
                    }
                }


                TextView textHost = (TextView) hostLayout.getChildAt(k + 2);
                TextView textAway = (TextView) awayLayout.getChildAt(k + 2);
                if (leader == 1) {
                    ColorResolver.applyTextStyle(textHost, R.style.skin_text_333333_e6ffffff, R.color.skin_333333_e6ffffff);
                    ColorResolver.applyTextStyle(textAway, R.style.skin_text_9BA7BD_66ffffff, R.color.skin_959db0_66ffffff);
                } else if (leader == 2) {
                    ColorResolver.applyTextStyle(textAway, R.style.skin_text_333333_e6ffffff, R.color.skin_333333_e6ffffff);
                    ColorResolver.applyTextStyle(textHost, R.style.skin_text_9BA7BD_66ffffff, R.color.skin_959db0_66ffffff);
                } else {
                    ColorResolver.applyTextStyle(textAway, R.style.skin_text_9BA7BD_66ffffff, R.color.skin_959db0_66ffffff);
                    ColorResolver.applyTextStyle(textHost, R.style.skin_text_9BA7BD_66ffffff, R.color.skin_959db0_66ffffff);
                }

                // Shown slots are made visible each time because a reused row may have hidden them
                // on an earlier bind.
                awayLayout.getChildAt(k + 2).setVisibility(View.VISIBLE);
                hostLayout.getChildAt(k + 2).setVisibility(View.VISIBLE);

            } else {
                // INVISIBLE keeps the unused slots' space, so the shown cells stay in the same
                // columns from row to row.
                awayLayout.getChildAt(k + 2).setVisibility(View.INVISIBLE);
                hostLayout.getChildAt(k + 2).setVisibility(View.INVISIBLE);
            }
        }

    }
}
