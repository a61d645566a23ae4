/*
 * Binds each betting record into one row of the guess-record list. A row shows the order number
 * and time, the league and score, the two teams, the play type with its handicap line, and the
 * chosen side with its odds. It also shows the stake and either the settled result or the amount
 * that can be won. convert resets the match, play, result and cancel fields on each bind, and the
 * settle status decides whether the cancel button is shown and wired. Cancelling is not handled
 * here: the listener given to setOnCancelOrderListener receives the clicked button, which carries
 * the record as a tag.
 */
package com.yb.ballworld.main.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnevio.sports.ColorResolver;
import com.belnevio.sports.FontUtils;
import com.yb.ballworld.baselib.data.live.data.entity.BettingInfo;
import com.yb.ballworld.baselib.data.live.data.entity.Match;
import com.yb.ballworld.baselib.utils.NumberUtils;
import com.yb.ballworld.main.R;
import com.yb.ballworld.widget.PowerTextView;
import com.yb.ballworld.widget.TwoTextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Collections;

public class GuessRecordAdapter extends BaseQuickAdapter<BettingInfo, BaseViewHolder> {
    /**
     * Formats the possible win with at most two decimals and no trailing zeros, e.g. 12.50 prints
     * as "12.5" and 85.00 as "85".
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("#.##");
    /**
     * Shared by every row whose cancel button is enabled; null until setOnCancelOrderListener is
     * called.
     */
    private View.OnClickListener onCancelOrderListener;

    public GuessRecordAdapter() {
        // Starts with an empty list, so rows appear only once data is set on the base adapter.
        super(R.layout.layout_guess_record, Collections.emptyList());
    }

    /**
     * The cancel button's visibility, enabled state and listener are all set inside the
     * settle-status branch, so each status leaves the button in a known state whatever the
     * recycled row showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, BettingInfo item, int position) {
        helper.setText(R.id.tvNumber, "订单号：" + item.getBettingNo());
        helper.setText(R.id.tvOrderCreatedTime, item.getBettingTime());
        PowerTextView tvLeagueName = helper.getView(R.id.tvLeagueName);
        TextView tvScore = helper.getView(R.id.tvScore);
        PowerTextView tvHomeTeam = helper.getView(R.id.tvHomeTeam);
        PowerTextView tvAwayTeam = helper.getView(R.id.tvAwayTeam);
        TwoTextView tvPlayType = helper.getView(R.id.tvPlayType);
        TwoTextView tvPlayOdds = helper.getView(R.id.tvPlayOdds);
        TwoTextView tvBetAmount = helper.getView(R.id.tvBetAmount);
        TwoTextView tvPlayResult = helper.getView(R.id.tvPlayResult);
        ImageView ivResult = helper.getView(R.id.ivResult);
        TextView tvCancelOrder = helper.getView(R.id.tvCancelOrder);
        // The score uses the app's custom typeface. The score box is then widened by sport, 44dp
        // for football (sportId 1) and 56dp for basketball (sportId 2), each with its matching
        // league icon; other sport ids leave icon and width as they are.
        tvScore.setTypeface(FontUtils.getTypeface());
        ViewGroup.LayoutParams layoutParams = tvScore.getLayoutParams();
        // sportId is compared through String.valueOf, so the check works on its text form, "1" or
        // "2".
        if (String.valueOf(item.getSportId()).equals("1")) {
            tvLeagueName.setDrawableLeft(ColorResolver.getDrawable(tvLeagueName.getContext(), R.drawable.bet_football));
            layoutParams.width = tvScore.getResources().getDimensionPixelSize(R.dimen.dp_44);
            tvScore.setLayoutParams(layoutParams);
        } else if (String.valueOf(item.getSportId()).equals("2")) {
            tvLeagueName.setDrawableLeft(ColorResolver.getDrawable(tvLeagueName.getContext(), R.drawable.bet_basketball));
            layoutParams.width = tvScore.getResources().getDimensionPixelSize(R.dimen.dp_56);
            tvScore.setLayoutParams(layoutParams);
        }
        // Without a match, the score, team and league fields are cleared, so a recycled row shows
        // nothing of an earlier record.
        if (item.getMatch() != null) {
            Match match = item.getMatch();
            tvScore.setText(match.getHomeTeamScore() + "-" + match.getAwayTeamScore());
            tvHomeTeam.setDrawableRight(match.getHomeTeamLogo());
            tvHomeTeam.setText(match.getHomeTeamName());
            tvAwayTeam.setDrawableLeft(match.getAwayTeamLogo());
            tvAwayTeam.setText(match.getAwayTeamName());
            if (match.getTournament() != null) {
                tvLeagueName.setText(match.getTournament().getCnName());
            } else {
                tvLeagueName.setText(null);
            }
        } else {
            tvScore.setText(null);
            tvHomeTeam.setDrawableRight((Drawable) null);
            tvHomeTeam.setText(null);
            tvAwayTeam.setDrawableLeft((Drawable) null);
            tvAwayTeam.setText(null);
            tvLeagueName.setText(null);
        }
        // typeId codes 1/121, 3/122 and 2/128 pair up as full-match handicap, full-match
        // over/under and full-match win; any other code blanks both halves of the play-type label.
        switch (item.getTypeId()) {
            case "1":
            case "121":
                tvPlayType.setText1("全场让球");
                String oddsIndex = item.getOddsIndex();
                // A bet on the away team ("客队") shows the handicap line with its sign flipped by
                // NumberUtils.reverseSign; home bets show it as stored.
                if ("客队".equals(item.getBettingItem())) {
                    oddsIndex = NumberUtils.reverseSign(oddsIndex);
                }
                // Positive lines get an explicit plus sign: "0.5" becomes "+0.5", while "-0.25"
                // and "0" are shown unchanged.
                if (!(oddsIndex.contains("-") || oddsIndex.equals("0"))) {
                    oddsIndex = "+" + oddsIndex;
                }
                tvPlayType.setText2(oddsIndex);
                break;
            case "3":
            case "122":
                tvPlayType.setText1("全场大/小");
                oddsIndex = item.getOddsIndex();
                tvPlayType.setText2(oddsIndex);
                break;
            case "2":
            case "128":
                tvPlayType.setText1("全场独赢");
                tvPlayType.setText2(null);
                break;
            default:
                tvPlayType.setText1(null);
                tvPlayType.setText2(null);
                break;
        }
        String playOddsText;
        // Home-side picks ("主队", "胜") are shown as home win and away-side picks ("客队", "负") as
        // away win; any other pick is shown as its raw text.
        switch (item.getBettingItem()) {
            case "主队":
            case "胜":
                playOddsText = "主胜";
                break;
            case "客队":
            case "负":
                playOddsText = "客胜";
                break;
            default:
                playOddsText = item.getBettingItem();
                break;
        }
        tvPlayOdds.setText1(playOddsText);
        // Odds follow "@ ", e.g. "@ 1.85".
        tvPlayOdds.setText2("@ " + item.getOdds().toString());
        tvBetAmount.setText2(item.getBettingAmountString());
        // Settle status "2" is a settled bet: the result flag and the actual win or loss are
        // shown, and the cancel button is hidden with its listener removed.
        if (TextUtils.equals(item.getSettleStatus(), "2")) {
            ivResult.setVisibility(View.VISIBLE);
            tvCancelOrder.setVisibility(View.GONE);
            tvCancelOrder.setOnClickListener(null);
            int drawableId;
            // The sign of settleAmount picks colour and flag: positive is a win, negative a loss,
            // zero a draw.
            if (item.getSettleAmount() > 0) {
                tvPlayResult.setTextColorRes(R.color.odds_up, false);
                drawableId = R.drawable.flag_win;
            } else if (item.getSettleAmount() < 0) {
                tvPlayResult.setTextColorRes(R.color.odds_down, false);
                drawableId = R.drawable.flag_lose;
            } else {
                tvPlayResult.setTextColorRes(R.color.skin_505B71_ccffffff, false);
                drawableId = R.drawable.flag_draw;
            }
            ivResult.setImageResource(drawableId);
            tvPlayResult.setText1("输赢");
            tvPlayResult.setText2(NumberUtils.formatAmount(item.getSettleAmount()));
        } else if (TextUtils.equals(item.getSettleStatus(), "1")) {
            ivResult.setVisibility(View.GONE);
            tvCancelOrder.setVisibility(View.VISIBLE);
            if (TextUtils.equals(item.getMatchStatus(), "1")) {
                enableCancel(tvCancelOrder, item);
            } else {
                disableCancel(tvCancelOrder);
            }
            tvPlayResult.setTextColorRes(R.color.odds_up, false);
            tvPlayResult.setText1("可赢");
            // Possible win is stake × (odds − 1): a stake of 100 at odds 1.85 gives 100 × 0.85 =
            // 85, shown as "+85".
            tvPlayResult.setText2("+" + decimalFormat.format(item.getBettingAmount().multiply(item.getOdds().subtract(BigDecimal.ONE))));
        } else {
            // Any other settle status hides both the flag and the cancel button and shows the same
            // possible-win figure.
            ivResult.setVisibility(View.GONE);
            tvCancelOrder.setVisibility(View.GONE);
            disableCancel(tvCancelOrder);
            tvPlayResult.setTextColorRes(R.color.odds_up, false);
            tvPlayResult.setText1("可赢");
            tvPlayResult.setText2("+" + decimalFormat.format(item.getBettingAmount().multiply(item.getOdds().subtract(BigDecimal.ONE))));
        }
        // bettingType 1 shows the diamond icon next to the result; every other value shows the
        // ticket icon.
        tvPlayResult.setLeftDrawable(item.getBettingType() == 1 ?
                R.drawable.record_diamond : R.drawable.record_ticket);
    }

    /**
     * Greys out and disables the cancel button and removes its click listener, so a recycled row
     * cannot fire a cancel for another record.
     */
    private void disableCancel(TextView tvCancelOrder) {
        tvCancelOrder.setOnClickListener(null);
        tvCancelOrder.setTextColor(ColorResolver.getColor(tvCancelOrder.getContext(), R.color.skin_9BA7BD_66ffffff));
        tvCancelOrder.setEnabled(false);
    }

    /**
     * Enables the button. When a listener is set, it stores this record under tag_first so the
     * shared listener can read from the clicked view which record to cancel.
     */
    private void enableCancel(TextView tvCancelOrder, BettingInfo item) {
        tvCancelOrder.setEnabled(true);
        if (onCancelOrderListener != null) {
            tvCancelOrder.setTag(R.id.tag_first, item);
            tvCancelOrder.setOnClickListener(onCancelOrderListener);
        }
        tvCancelOrder.setTextColor(ColorResolver.getColor(tvCancelOrder.getContext(), R.color.colo_67B6FF));
    }

    /**
     * Only rows bound after this call get the listener, so it must be set before data is shown or
     * be followed by a rebind.
     */
    public void setOnCancelOrderListener(View.OnClickListener onCancelOrderListener) {
        this.onCancelOrderListener = onCancelOrderListener;
    }


}
