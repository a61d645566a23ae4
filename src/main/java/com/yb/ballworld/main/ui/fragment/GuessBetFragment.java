/*
 * Shows a bet slip for one match market and lets the user stake diamonds or tickets on it. The
 * BettingRequest passed as an argument drives everything: its play type picks the odds row and its
 * betting item picks the line and price shown. GuessVM observers fill in balances, match details,
 * odds and the bet result, and they also write the current line and odds back into the request
 * before it is sent. A text watcher keeps the entered amount to two decimals and recomputes the
 * expected payout from the displayed odds. The payment type chosen also sets the minimum stake,
 * the amount scaling, and whether the exchange screen can be opened.
 */
package com.yb.ballworld.main.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belnevio.sports.ColorResolver;
import com.belnevio.sports.FontUtils;
import com.belnevio.sports.NumberFormats;
import com.belnevio.sports.SafeClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.baselib.data.live.data.entity.BettingRequest;
import com.yb.ballworld.baselib.data.live.data.entity.DetailsIndexItem;
import com.yb.ballworld.baselib.utils.NumberUtils;
import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.main.R;
import com.yb.ballworld.main.databinding.LayoutGuessBetBinding;
import com.yb.ballworld.main.vm.GuessVM;
import com.yb.ballworld.score.data.MatchItemBean;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Bet slip fragment; the request read from its arguments is updated in place by the odds observer
 * and the bet button, then handed to vm.bet.
 */
public class GuessBetFragment extends BaseFragment {
    private LayoutGuessBetBinding binding;
    private BettingRequest request;
    private GuessVM vm;

    private static final int BET_TYPE_DIAMOND = 1; // 球钻
    private static final int BET_TYPE_TICKET = 2; // 球票
    private int betType = BET_TYPE_DIAMOND; // 默认球钻支付

    /**
     * Last ticket balance from userPointData, as a whole count; the all-in button copies it into
     * the amount field.
     */
    private int ticketBalance = 0;
    /**
     * Diamond balance kept as the raw server string, so all-in copies it exactly rather than the
     * truncated display value.
     */
    private String diamondBalance = "0";

    private static final String DIAMOND_UNIT = "个";
    private static final String TICKET_UNIT = "张";
    private static final String ODDS_PRE = "@ ";
    /**
     * Threshold and divisor for showing balances in 万 units.
     */
    private static final BigDecimal TEN_THOUSAND = new BigDecimal("10000");

    private AmountInputWatcher amountInputWatcher;

    /**
     * Holds the fragment weakly so a pending edit callback cannot keep a destroyed fragment alive;
     * onDestroy clears the reference.
     */
    private static class AmountInputWatcher implements TextWatcher {

        private final WeakReference<GuessBetFragment> fragmentRef;

        public AmountInputWatcher(GuessBetFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        public void clear() {
            fragmentRef.clear();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any parse failure (for example a lone "." or odds text that is not a number) is
            // logged and leaves the expected amount unchanged.
            try {
                String amount = s.toString().trim();
                // An empty field returns early, so the previous expected amount stays on screen.
                if (amount.isEmpty()) return;
                int dotIndex = amount.indexOf(".");
                // Counts the dot and the digits after it; it is only used when a dot exists, since
                // with no dot dotIndex is -1.
                int length = amount.length() - dotIndex;
                // More than two decimals are cut to two, e.g. "12.345": dotIndex 2, length 4,
                // becomes "12.34". setText fires this watcher again with the shortened text.
                if (dotIndex >= 0 && length > 3) {
                    amount = amount.substring(0, dotIndex + 3);
                    if (fragmentRef.get() != null) {
                        fragmentRef.get().binding.etAmount.setText(amount);
                        fragmentRef.get().binding.etAmount.setSelection(amount.length());
                    }
                }
                // A decimal amount ending in "00" drops one zero, e.g. "5.00" becomes "5.0".
                if (dotIndex >= 0 && amount.endsWith("00")) {
                    amount = amount.substring(0, amount.length() - 1);
                    if (fragmentRef.get() != null) {
                        fragmentRef.get().binding.etAmount.setText(amount);
                        fragmentRef.get().binding.etAmount.setSelection(amount.length());
                    }
                }
                if (fragmentRef.get() != null) {
                    // Payout is stake × (odds − 1), with the "@ " prefix stripped from the odds
                    // text: 100 at "@ 1.85" gives 85. Before the index data arrives the odds text
                    // is the request's raw odds, which has no prefix.
                    float prize = Float.parseFloat(amount.trim()) * (Float.parseFloat(fragmentRef.get().binding.tvBetOdds.getText().toString().replace(ODDS_PRE, "").trim()) - 1);
                    fragmentRef.get().binding.tvExpectedAmount.setText(NumberFormats.getInstance().format(prize));
                }
            } catch (Exception e) {
                Log.e("GuessBet", "afterTextChanged: ", e);
            }
        }
    }


    /**
     * Stores the request under "betting", the key getIntentData reads back.
     */
    public static GuessBetFragment getInstance(BettingRequest request) {
        GuessBetFragment betFragment = new GuessBetFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("betting", request);
        betFragment.setArguments(bundle);
        return betFragment;
    }


    @Override
    public View viewBindRootView() {
        binding = LayoutGuessBetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        // Returns 0; the view comes from the binding built in viewBindRootView.
        return 0;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        final Bundle bundle = getArguments();
        if (bundle != null) {
            request = bundle.getParcelable("betting");

        }
    }


    /**
     * Relies on vm from initVM and request from getIntentData already being set.
     */
    @Override
    protected void initData() {
        vm.updateUserInfo();
        // Uses the request's match id so the matchData and indexResult observers receive this
        // match.
        vm.setMatchId(String.valueOf(request.getMatchId()), true);
        vm.queryOdds();
    }

    @Override
    protected void initVM() {
        super.initVM();
        vm = getViewModel(GuessVM.class);
    }

    @Override
    protected void bindEvent() {
        // Refreshes both balance views; it runs again after an exchange result, since the listener
        // below calls updateUserInfo.
        vm.userPointData.observe(this, info -> {
            if (info == null) return;
            try {
                ticketBalance = info.getIntegralAmount();
                // Tickets of 10000 or more show in 万 units, cut to two decimals: 123456 gives
                // 12.3456, then 12.34 万张.
                if ((ticketBalance / 10000f) >= 1) {
                    binding.vQiuTicket.setUnit("万" + TICKET_UNIT);
                    BigDecimal shown = new BigDecimal(String.valueOf((ticketBalance / 10000f))).setScale(2, RoundingMode.DOWN);
                    binding.vQiuTicket.setTextNumber(shown.toString());
                } else {
                    binding.vQiuTicket.setUnit(TICKET_UNIT);
                    binding.vQiuTicket.setTextNumber(String.valueOf(ticketBalance));
                }
                // The raw string is stored before parsing, so a value BigDecimal rejects still
                // reaches all-in while the catch skips the diamond display.
                diamondBalance = info.getValidBalance();
                BigDecimal diamond = new BigDecimal(diamondBalance);
                // Diamonds at or above 10000 are divided and cut down: "25678.9" shows 2.56 万个;
                // smaller values are cut to two decimals, "12.345" shows 12.34.
                if (diamond.compareTo(TEN_THOUSAND) >= 0) {
                    BigDecimal shown = diamond.divide(TEN_THOUSAND, 2, RoundingMode.DOWN);
                    binding.vQiuDiamond.setTextNumber(shown.toString());
                    binding.vQiuDiamond.setUnit("万" + DIAMOND_UNIT);
                } else {
                    BigDecimal shown = diamond.setScale(2, RoundingMode.DOWN);
                    binding.vQiuDiamond.setTextNumber(shown.toString());
                    binding.vQiuDiamond.setUnit(DIAMOND_UNIT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Drives the loading dialog opened by the bet button; if that dialog is already gone, the
        // result is ignored.
        vm.betResult.observe(this, result -> {
            try {
                if (getLoadingDialog() == null || getLoadingDialog().get() == null)
                    return;
                getLoadingDialog().get().stopAnim();
                if (result.isSuccess()) {
                    getLoadingDialog().get().getLoadingIv().setImageResource(R.drawable.success_tip);
                    getLoadingDialog().get().getContentTv().setText("成功");
                    // On success the tick and text stay up for one second before finishBet closes
                    // the slip.
                    getLoadingDialog().get().getContentTv().postDelayed(this::finishBet, 1000);
                } else {
                    hideDialogLoading();
                    showToast(result.getErrorMsg());
                }
            } catch (Exception e) {
                Log.e("GuessBet", "bindEvent: ", e);
            }

        });
        vm.indexResult.observe(this, result -> {
            if (result.isSuccess()) {
                List<DetailsIndexItem> data = result.getData();
                DetailsIndexItem item = null;
                // The odds list is indexed by play type: 独赢 reads entry 2, 让球 entry 0, 大小球 entry
                // 1. Any other play type leaves item null, and nothing is updated.
                switch (request.getPlayType()) {
                    case "独赢":
                        item = data.get(2);
                        break;
                    case "让球":
                        item = data.get(0);
                        break;
                    case "大小球":
                        item = data.get(1);
                        break;
                    default:
                }
                if (item == null) return;
                // The betting item picks which line and price to show and copies them into the
                // request. For 平, 胜 and 负 only the odds are set, not the odds index.
                switch (request.getBettingItem()) {
                    case "主队":
                    case "大":
                        if (request.getBettingItem().equals("主队")) {
                            String value1 = item.data.getOvalue();
                            // Home-side lines without a minus sign and not "0" get a "+": "0.5"
                            // shows "+0.5", while "-0.5" and "0" stay as they are.
                            value1 = !value1.contains("-") && !value1.equals("0") ? "+" + value1 : value1;
                            binding.tvBetIndexValue.setText(value1);
                        } else {
                            String line = item.data.getOvalue();
                            binding.tvBetIndexValue.setText(line);
                        }
                        // Odds are shown with the "@ " prefix that the amount watcher strips when
                        // computing the payout.
                        binding.tvBetOdds.setText(String.format("%s%s", ODDS_PRE, item.data.getValueForType1()));
                        request.setOddsIndex(item.data.getOvalue());
                        request.setOdds(item.data.valueForType1);
                        break;
                    case "客队":
                    case "小":
                        if (request.getBettingItem().equals("客队")) {
                            String value2 = item.data.getValue2();
                            // Same sign rule as the home side, applied to the away value2 line.
                            value2 = !value2.contains("-") && !value2.equals("0") ? "+" + value2 : value2;
                            binding.tvBetIndexValue.setText(value2);
                        } else {
                            String line = item.data.getOvalue();
                            binding.tvBetIndexValue.setText(line);
                        }
                        binding.tvBetOdds.setText(String.format("%s%s", ODDS_PRE, item.data.getValueForType2()));
                        request.setOddsIndex(item.data.getOvalue());
                        request.setOdds(item.data.valueForType2);
                        break;
                    case "平":
                        binding.tvBetIndexValue.setText("平");
                        binding.tvBetOdds.setText(String.format("%s%s", ODDS_PRE, item.data.getValueForTypeX()));
                        request.setOdds(item.data.valueForTypeX);
                        break;
                    case "胜":
                        binding.tvBetIndexValue.setText("胜");
                        binding.tvBetOdds.setText(String.format("%s%s", ODDS_PRE, item.data.getValueForType1()));
                        request.setOdds(item.data.valueForType1);
                        break;
                    case "负":
                        binding.tvBetIndexValue.setText("负");
                        binding.tvBetOdds.setText(String.format("%s%s", ODDS_PRE, item.data.getValueForType2()));
                        request.setOdds(item.data.valueForType2);
                        break;
                    default:
                }
            } else {
                showToast(result.getErrorMsg());
            }
        });
        // Fills the match header and the name of the side bet on. It only reads data when the
        // result reports success.
        vm.matchData.observe(this, matchResult -> {
            if (matchResult.isSuccess()) {
                MatchItemBean data = vm.matchData.getData();
                if (data == null) return;
                binding.tvLeagueName.setText(data.getLeagueName());
                // sportId 1 gets the football icon and 2 the basketball icon; other sports keep
                // the default.
                if (String.valueOf(data.sportId).equals("1")) {
                    binding.tvLeagueName.setDrawableLeft(ColorResolver.getDrawable(getContext(), R.drawable.bet_football));
                } else if (String.valueOf(data.sportId).equals("2")) {
                    binding.tvLeagueName.setDrawableLeft(ColorResolver.getDrawable(getContext(), R.drawable.bet_basketball));
                }
                binding.tvHomeTeam.setDrawableRight(data.hostTeamLogo);
                binding.tvHomeTeam.setText(data.getHostTeamFullName());
                binding.tvAwayTeam.setDrawableLeft(data.guestTeamLogo);
                binding.tvAwayTeam.setText(data.getGuestTeamFullName());
                binding.tvScore.setText(new StringBuilder(data.getHostTeamScore() + "").append("-").append(data.getGuestTeamScore()));
                // Draw shows no team; win and home show the host; loss and away show the guest;
                // any other item, such as 大 or 小, is shown as its own text.
                switch (request.getBettingItem()) {
                    case "平":
                        binding.tvBetTeam.setText("");
                        break;
                    case "胜":
                    case "主队":
                        binding.tvBetTeam.setText(data.getHostTeamFullName());
                        break;
                    case "负":
                    case "客队":
                        binding.tvBetTeam.setText(data.getGuestTeamFullName());
                        break;
                    default:
                        binding.tvBetTeam.setText(request.getBettingItem());
                }
            }
        });
    }

    private FragmentManager supportFragmentManager;

    @Override
    protected void initView() {
        // Tapping the title posts the close event that the bet host listens to.
        binding.tvTitle.setOnClickListener(v -> LiveEventBus.get("KEY_GUESS_BET_CLOSE").post(true));
        // Type ids 1 to 3 are labelled [初], and every other id [即].
        switch (request.getTypeId()) {
            case "1":
            case "2":
            case "3":
                binding.tvChuOrJi.setText("[初]");
                break;
            default:
                binding.tvChuOrJi.setText("[即]");
                break;
        }
        switch (request.getPlayType()) {
            case "独赢":
                binding.tvPlayType.setText("全场独赢");
                break;
            case "让球":
                binding.tvPlayType.setText("全场让球");
                break;
            case "大小球":
                binding.tvPlayType.setText("全场大/小");
                break;
            default:
        }
        // Shows the request's odds without the prefix until the index data replaces them.
        binding.tvBetOdds.setText(request.getOdds());
        binding.vQiuDiamond.setText("球钻");
        binding.vQiuDiamond.setUnit(DIAMOND_UNIT);
        binding.vQiuTicket.setText("球票");
        binding.vQiuTicket.setUnit(TICKET_UNIT);
        // 默认选中球钻
        selectQiuDiamond();
        binding.vQiuDiamond.setOnClickListener(v -> selectQiuDiamond());
        binding.vQiuTicket.setOnClickListener(v -> selectQiuTicket());
        // Fills the field with the balance for the selected payment type; the watcher then trims
        // any decimals beyond two.
        binding.btnAllIn.setOnClickListener(v -> {
            binding.etAmount.setText(betType == BET_TYPE_DIAMOND ? diamondBalance : String.valueOf(ticketBalance));
        });
        amountInputWatcher = new AmountInputWatcher(this);
        binding.etAmount.setTypeface(FontUtils.getNumberTypeface());
        binding.tvScore.setTypeface(FontUtils.getNumberTypeface());
        binding.tvBetIndexValue.setTypeface(FontUtils.getNumberTypeface());
        binding.tvBetOdds.setTypeface(FontUtils.getNumberTypeface());
        binding.tvExpectedAmount.setTypeface(FontUtils.getNumberTypeface());
        binding.etAmount.addTextChangedListener(amountInputWatcher);
        // Validates the amount, records the payment type on the request, and submits it. The
        // loading dialog opened here is closed by the betResult observer.
        binding.tvDoBet.setOnClickListener(new SafeClickListener() {
            @Override
            public void onMultiClick(View v) {
                String text = binding.etAmount.getText().toString().trim();
                float amount = NumberUtils.parseFloat(text);
                // Both payment types require at least 10. For tickets, the multiple-of-100 check
                // below applies on top of this.
                if (amount < 10f) {
                    showToast("投注额必须10以上");
                } else {
                    request.setBettingType(betType);
                    if (betType == BET_TYPE_DIAMOND) {
                        showDialogLoading("进行中");
                        // Diamonds are sent as the entered amount × 100, worked on the decimal
                        // text, so 12.5 becomes "1250". Tickets below are sent as the raw text,
                        // unscaled.
                        request.setBettingAmount(new BigDecimal(text).movePointRight(2).toPlainString());
                    } else {
                        // Ticket stakes must be whole hundreds: 250 leaves 50 and is rejected
                        // before any dialog shows, while 300 is sent as "300".
                        if (amount % 100 != 0) {
                            showToast("球票只能按照100的整数倍投注");
                            return;
                        }
                        showDialogLoading("进行中");
                        request.setBettingAmount(text);
                    }
                    vm.bet(request);
                }
            }
        });
        supportFragmentManager = requireActivity().getSupportFragmentManager();
        // The exchange screen reports back under "exchange"; balances are then reloaded so the new
        // amounts show.
        supportFragmentManager.setFragmentResultListener("exchange", this, (requestKey, result) -> {
            vm.updateUserInfo();
        });
        // Opens the exchange screen in the live bet container and adds it to the back stack, so
        // back returns to this slip. It is only enabled while diamonds are selected.
        binding.llChange.setOnClickListener(v -> {
            final ExchangeFragment fragment = ExchangeFragment.getInstance();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in, 0, 0, 0);
            transaction.replace(R.id.layout_live_bet, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        });
        // The tip is 18 characters long. The whole text gets the tip colour, then each "100"
        // (positions 8–10 and 12–14) is recoloured with the number colour.
        SpannableString spannableString = new SpannableString("球票投注额只能为100或100的倍数");
        ForegroundColorSpan spanTip = new ForegroundColorSpan(ColorResolver.getColor(getContext(), R.color.skin_9BA7BD_66FFFFFF)); // 提示文字颜色
        ForegroundColorSpan spanNum = new ForegroundColorSpan(ColorResolver.getColor(getContext(), R.color.colo_67B6FF)); // 数字颜色
        spannableString.setSpan(spanTip, 0, 18, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(spanNum, 8, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ColorResolver.getColor(getContext(), R.color.colo_67B6FF)), 12, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.tvTicketBetTip.setText(spannableString);
    }

    /**
     * Closes the loading dialog and posts the close event; it is scheduled one second after a
     * successful bet.
     */
    private void finishBet() {
        hideDialogLoading();
        LiveEventBus.get("KEY_GUESS_BET_CLOSE", Boolean.class).post(Boolean.TRUE);
    }

    /**
     * Diamond mode enables the exchange entry, hides the ticket tip, and hints a 10–500 range.
     */
    private void selectQiuDiamond() {
        betType = BET_TYPE_DIAMOND;
        binding.vQiuDiamond.applyStyle(R.drawable.qiuzhuan_selected, R.color.colo_67B6FF, R.color.color_67B6FF, R.drawable.bg_bet_payment);
        unSelectQiuTicket();
        canChange();
        binding.tvUnit.setText("钻石");
        binding.tvTicketBetTip.setVisibility(View.GONE);
        binding.etAmount.setHint("10-500");
    }

    /**
     * Ticket mode disables the exchange entry through unSelectQiuDiamond, shows the
     * multiple-of-100 tip, and hints a minimum of 100.
     */
    private void selectQiuTicket() {
        betType = BET_TYPE_TICKET;
        binding.vQiuTicket.applyStyle(R.drawable.qiupiao_selected, R.color.colo_67B6FF, R.color.color_67B6FF, R.drawable.bg_bet_payment);
        unSelectQiuDiamond();
        binding.tvUnit.setText("球票");
        binding.tvTicketBetTip.setVisibility(View.VISIBLE);
        binding.etAmount.setHint("最小投注额100");
    }

    /**
     * Besides restyling, it turns off the exchange entry, so selecting tickets always disables
     * exchange.
     */
    private void unSelectQiuDiamond() {
        binding.vQiuDiamond.applyStyle(R.drawable.qiuzhuan_unselected, R.color.skin_new_text_2c2a29_e6ffffff, R.color.skin_9ba7bd_66ffffff, R.drawable.bg_bet_payment_unselected);
        cantChange();
        binding.tvTicketBetTip.setVisibility(View.GONE);
    }

    private void unSelectQiuTicket() {
        binding.vQiuTicket.applyStyle(R.drawable.qiupiao_unselected, R.color.skin_new_text_2c2a29_e6ffffff, R.color.skin_9ba7bd_66ffffff, R.drawable.bg_bet_payment_unselected);
    }

    private void canChange() {
        binding.llChange.setEnabled(true);
        binding.ivChange.setImageResource(R.drawable.go_change);
        binding.tvChange.setTextColor(ColorResolver.getColor(getContext(), R.color.color_67B6FF));
        binding.llChange.setBackgroundResource(R.drawable.bg_bet_payment);
    }

    private void cantChange() {
        binding.llChange.setEnabled(false);
        binding.ivChange.setImageResource(R.drawable.go_change_not);
        binding.tvChange.setTextColor(ColorResolver.getColor(getContext(), R.color.skin_9ba7bd_66ffffff));
        binding.llChange.setBackgroundResource(R.drawable.bg_bet_payment_unselected);
    }

    @Override
    public void onDestroy() {
        binding.etAmount.removeTextChangedListener(amountInputWatcher);
        amountInputWatcher.clear();
        super.onDestroy();
    }
}
