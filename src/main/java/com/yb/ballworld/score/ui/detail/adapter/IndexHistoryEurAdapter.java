/*
 * Binds one row of a match-history list, showing each past match's date, league, team names, score
 * and three odds values. convert fills the row views and calls getScore and getScoreColor, which
 * both read sportType, fixed at construction. When sportType is 2, the host and guest sides are
 * swapped in both the names and the score. Rows alternate their background color by position
 * parity.
 */
package com.yb.ballworld.score.ui.detail.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnevio.sports.ColorResolver;
import com.belnevio.sports.DeviceUtils;
import com.belnevio.sports.StringClipUtils;
import com.belnevio.sports.TimeFormatter;
import com.yb.ballworld.baselib.utils.NumberUtils;
import com.yb.ballworld.score.R;
import com.yb.ballworld.score.common.utils.MatchIndexUtil;
import com.yb.ballworld.score.data.IndexHistoryItem;

import java.util.ArrayList;

public class IndexHistoryEurAdapter extends BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> {

    /**
     * Set once by the constructor and read on every bind; 2 swaps the displayed sides, and only 1
     * turns on outcome-colored scores.
     */
    private int sportType;

    public IndexHistoryEurAdapter(int sportType) {
        // The adapter starts with an empty list, so rows appear only after data is set or added.
        super(R.layout.item_index_history_eur_layout, new ArrayList());
        this.sportType = sportType;
    }

    /**
     * Null or empty text gives defaultStr. Numeric text is normalized through float, so "2.0"
     * becomes "2" and "2.5" stays. Any other text is returned unchanged.
     */
    private String fixString(String text, String defaultStr) {
        if (TextUtils.isEmpty(text)) {
            return defaultStr;
        } else {
            try {
                float number = Float.parseFloat(text);
                // Values that are not whole numbers print through String.valueOf(float), so "2.55"
                // gives "2.55".
                return number == (int) number ? String.valueOf((int) number) : String.valueOf(number);
            } catch (Exception e) {
                // not a number, keep the raw text
            }
            return text;
        }
    }

    private SpannableStringBuilder getScore(IndexHistoryItem bean) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String scoreResult = fixString(bean.getHostTeamScore(), "0") + "-" + fixString(bean.getGuestTeamScore(), "0");
        if (sportType == 2) {
            // the names are shown guest first for sportType 2, so the score is too
            scoreResult = fixString(bean.getGuestTeamScore(), "0") + "-" + fixString(bean.getHostTeamScore(), "0");
        }
        builder.append(scoreResult);
        return builder;
    }

    /**
     * 赛果比分文字颜色
     */
    private int getScoreColor(IndexHistoryItem item) {
        // Only sportType 1 gets outcome colors, and it compares the scores in feed order, not
        // display order; for example, host "2" and guest "1" return the first of the three outcome
        // colors.
        if (sportType == 1) {
            int hostScore = NumberUtils.parseInt(item.getHostTeamScore(), -1);
            int guestScore = NumberUtils.parseInt(item.getGuestTeamScore(), -1);
            // A negative value, such as the -1 fallback passed to parseInt, keeps the neutral
            // fixed color instead of an outcome color.
            if (hostScore < 0 || guestScore < 0) {
                return 0xff333333;
            }
            if (hostScore > guestScore) {
                return 0xffff0505;
            } else if (hostScore < guestScore) {
                return 0xff4185ff;
            } else {
                return 0xff009900;
            }
        }
        return 0xff333333;
    }


    @Override
    protected void convert(BaseViewHolder holder, IndexHistoryItem item, int position) {
        // The match time text is parsed to a long before it is formatted as two-digit
        // year/month/day.
        holder.setText(R.id.tv_time, TimeFormatter.format(NumberUtils.parseLong(item.getMatchTime()), "yy/MM/dd"));
        holder.setText(R.id.iv_league, item.getLeagueName());
        String hostName = "";
        String guestName = "";
        if (sportType == 2) {
            hostName = item.getGuestTeamName();
            guestName = item.getHostTeamName();
        } else {
            hostName = item.getHostTeamName();
            guestName = item.getGuestTeamName();
        }
        holder.setText(R.id.tv_host, StringClipUtils.clip(hostName, 4));
        holder.setText(R.id.tv_score, getScore(item));
        holder.setText(R.id.tv_guest, StringClipUtils.clip(guestName, 4));
        holder.setTextColor(R.id.tv_score, getScoreColor(item));
        // The view ids do not follow value order: tv_pan_kou03 shows the type 2 value and
        // tv_pan_kou02 shows the X value.
        holder.setText(R.id.tv_pan_kou01, MatchIndexUtil.getOZ(item.getOvalueForType1()));
        holder.setText(R.id.tv_pan_kou03, MatchIndexUtil.getOZ(item.getOvalueForType2()));
        holder.setText(R.id.tv_pan_kou02, MatchIndexUtil.getOZ(item.getOvalueForTypeX()));
        // Even positions such as 0 and 2 get the skin_f6f7f9_14ffffff background and odd ones get
        // the transparent one, which gives striped rows.
        holder.itemView.setBackgroundColor(ColorResolver.getColor(DeviceUtils.getContext(), position % 2 == 0 ? R.color.skin_f6f7f9_14ffffff: R.color.skin_white_transparent));
    }
}
