/*
 * Binds one row of a match-history list, showing date, league, team names, score, one odds value
 * and a colored result label. convert fills the views using getScore, getScoreColor and getResult.
 * sportType, fixed at construction, swaps host and guest in both names and score when it is 2, and
 * turns on outcome score colors only when it is 1. Neutral text uses the skin_333333_e6ffffff
 * resource color, resolved from the app context on each call.
 */
package com.yb.ballworld.score.ui.detail.adapter;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnevio.sports.ColorResolver;
import com.belnevio.sports.DeviceUtils;
import com.belnevio.sports.SpanFactory;
import com.belnevio.sports.StringClipUtils;
import com.belnevio.sports.TimeFormatter;
import com.yb.ballworld.baselib.utils.NumberUtils;
import com.yb.ballworld.score.R;
import com.yb.ballworld.score.data.IndexHistoryItem;

import java.util.ArrayList;

public class IndexHistoryRQAdapter extends BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> {
    /**
     * Set only by the constructor and read on every bind.
     */
    private int sportType;

    public IndexHistoryRQAdapter(int sportType) {
        super(R.layout.item_index_history_rangqiu_layout, new ArrayList());
        this.sportType = sportType;
    }

    /**
     * Only null or empty text is replaced; the text is not normalized, so "2.0" stays "2.0".
     */
    private String fixString(String text, String defaultStr) {
        if (TextUtils.isEmpty(text)) {
            return defaultStr;
        } else {
            return text;
        }
    }

    private SpannableString getResult(String result) {
        if (TextUtils.isEmpty(result)) {
            // A null or empty result shows a single dash in the neutral color rather than a blank
            // cell.
            return SpanFactory.colored("-", ColorResolver.getColor(DeviceUtils.getContext(), R.color.skin_333333_e6ffffff));
        } else if (result.contains(DeviceUtils.getString(R.string.score_lose))) {
            return SpanFactory.colored(result, 0xff4185ff);
        } else if (result.contains(DeviceUtils.getString(R.string.score_win))) {
            return SpanFactory.colored(result, 0xffff4343);
        } else if (result.contains(DeviceUtils.getString(R.string.score_go))) {
            return SpanFactory.colored(result, 0xff009900);
        }
        return SpanFactory.colored(result, ColorResolver.getColor(DeviceUtils.getContext(), R.color.skin_333333_e6ffffff));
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
        if (sportType == 1) {
            int hostScore = NumberUtils.parseInt(item.getHostTeamScore(), -1);
            int guestScore = NumberUtils.parseInt(item.getGuestTeamScore(), -1);
            // A score below zero on either side, such as the -1 fallback, gives the neutral themed
            // color.
            if (hostScore < 0 || guestScore < 0) {
                return ColorResolver.getColor(DeviceUtils.getContext(), R.color.skin_333333_e6ffffff);
            }
            // The scores are compared in raw feed order; for example, host "0" and guest "3" fall
            // to the hostScore < guestScore branch.
            if (hostScore > guestScore) {
                return 0xffff0505;
            } else if (hostScore < guestScore) {
                return 0xff4185ff;
            } else {
                return 0xff009900;
            }
        }
        return ColorResolver.getColor(DeviceUtils.getContext(), R.color.skin_333333_e6ffffff);
    }


    @Override
    protected void convert(BaseViewHolder holder, IndexHistoryItem item, int position) {
        // The match time text is parsed to a long and shown as yy/MM/dd.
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
        // A missing odds value shows "-" instead of leaving the view empty.
        holder.setText(R.id.tv_pan_kou1, fixString(item.getOvalue(), "-"));
        holder.setText(R.id.tv_pan_kou2, getResult(item.getResult()));
        // Even positions get the skin_f6f7f9_14ffffff background and odd ones the transparent one,
        // so the stripes start with position 0.
        holder.itemView.setBackgroundColor(ColorResolver.getColor(DeviceUtils.getContext(), position % 2 == 0 ? R.color.skin_f6f7f9_14ffffff: R.color.skin_white_transparent));
    }
}
