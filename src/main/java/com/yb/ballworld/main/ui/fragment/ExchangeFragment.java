/*
 * Shows a screen for converting the user's ticket balance into diamonds. The fragment reads the
 * balance from UserManager, asks GuessExchangeVM for the exchange limits, and observes three
 * results the view model exposes. The rate result is parsed into the shared rate field. The
 * diamond preview and AmountInputWatcher's expected-amount preview both divide by that field, and
 * each exchange request sends it back. A finished exchange shows its outcome inside the loading
 * dialog. On success it leaves through back(), which posts an "exchange" fragment result before
 * popping the back stack.
 */
package com.yb.ballworld.main.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.belnevio.sports.FontUtils;
import com.belnevio.sports.NumberFormats;
import com.belnevio.sports.SafeClickListener;
import com.belnevio.sports.UserManager;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.utils.NumberUtils;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.main.R;
import com.yb.ballworld.main.databinding.FragmentExchangeBinding;
import com.yb.ballworld.main.databinding.ViewAmountBinding;
import com.yb.ballworld.main.vm.GuessExchangeVM;
import com.yb.ballworld.score.data.ExchangeLimit;

import java.lang.ref.WeakReference;

public class ExchangeFragment extends BaseFragment {
    private FragmentExchangeBinding binding;
    private GuessExchangeVM vm;
    private ViewAmountBinding diamondBinding;
    private ViewAmountBinding ticketBinding;
    private UserInfo userInfo;
    /**
     * Tickets per diamond, parsed from rateResult. It stays 0 until that result arrives, and both
     * the input watcher and doExchange read it.
     */
    private int rate = 0;
    /**
     * Kept so back() and onDestroy() detach the same instance. Whichever runs first sets it to
     * null, so the other skips removal.
     */
    private AmountInputWatcher amountInputWatcher;

    public static ExchangeFragment getInstance() {
        return new ExchangeFragment();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    protected void initVM() {
        super.initVM();
        vm = getViewModel(GuessExchangeVM.class);
        vm.setOwner(this);
    }

    @Override
    protected void initView() {
        // The page stays in its loading state until exchangeLimitResult arrives, because that
        // observer calls hidePageLoading.
        showPageLoading();
        binding.tvTitle.setOnClickListener(v -> back());
        ticketBinding = binding.avTicket.root();
        ticketBinding.tvAmount.setTypeface(FontUtils.getTypeface());
        ticketBinding.tvType.setText("球票");
        ticketBinding.tvLeft.setText("余票");
        ticketBinding.tvRight.setText("张");
        diamondBinding = binding.avDiamond.root();
        diamondBinding.tvAmount.setTypeface(FontUtils.getTypeface());
        diamondBinding.tvType.setText("球钻");
        diamondBinding.tvLeft.setText("可换");
        diamondBinding.tvRight.setText("个");
        // Without user info the ticket amount is never set and userInfo stays null, which also
        // skips the diamond preview in the rate observer.
        if (UserManager.getUserInfo() != null) {
            userInfo = UserManager.getUserInfo();
            ticketBinding.tvAmount.setText(String.valueOf(userInfo.getIntegralAmount()));
        }
        binding.etAmount.setTypeface(FontUtils.getTypeface());
        binding.tvRate.setTypeface(FontUtils.getTypeface());
        binding.tvFlow.setTypeface(FontUtils.getTypeface());
        binding.tvTimes.setTypeface(FontUtils.getTypeface());
        binding.tvAmountLimit.setTypeface(FontUtils.getTypeface());
        binding.tvExpectedAmount.setTypeface(FontUtils.getTypeface());
        amountInputWatcher = new AmountInputWatcher(this);
        binding.etAmount.addTextChangedListener(amountInputWatcher);
        // Copies the displayed ticket balance into the input field, which fires the watcher and so
        // refreshes the expected diamonds.
        binding.btnAllIn.setOnClickListener(v -> binding.etAmount.setText(ticketBinding.tvAmount.getText().toString()));
        binding.tvDoChange.setOnClickListener(v -> {
            String amount = binding.etAmount.getText().toString();
            // The amount is parsed as a float and must be a whole multiple of 10. For example, 30
            // passes, while 25 or 12.5 leave a remainder and stop with a toast before any dialog
            // is shown.
            float tickets = NumberUtils.toFloat(amount);
            if (tickets % 10 != 0) {
                showToast("请输入10的倍数");
                return;
            }
            // This is the dialog that the exchangeResult observer later rewrites with the outcome.
            showDialogLoading(getString(R.string.app_loading));
            vm.doExchange(amount, String.valueOf(rate));
        });
        binding.placeholder.setPageErrorRetryListener(new SafeClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Retry repeats the first load: the page loading state again, then
                // loadExchangeLimit.
                showPageLoading();
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        vm.loadExchangeLimit();
    }

    @Override
    protected void bindEvent() {
        // Both loaders are hidden whatever the outcome. Only a success with non-null data fills
        // the times, amount and flow labels, each as two values joined by a slash; otherwise the
        // placeholder shows the error message.
        vm.exchangeLimitResult.observe(this, result -> {
            hideDialogLoading();
            hidePageLoading();
            ExchangeLimit exchangeLimit = result.getData();
            if (result.isSuccess() && exchangeLimit != null) {
                binding.tvTimes.setText(String.format("%s/%s",
                        (exchangeLimit.getAllowedTimes()),
                        (exchangeLimit.getRemainTimes())));
                binding.tvAmountLimit.setText(String.format("%s/%s球钻",
                        (exchangeLimit.getAllowedAmount()),
                        (exchangeLimit.getRemainAmount())));
                binding.tvFlow.setText(String.format("%s/%s",
                        (exchangeLimit.getLimitFlow()),
                        (exchangeLimit.getEffectFlow())));
            } else {
                showPageError(result.getErrorMsg());
            }
        });
        vm.rateResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String rateText) {
                // Stored in the field so that later input previews and the exchange request use
                // the newest rate.
                rate = NumberUtils.toInt(rateText);
                // Example: 1000 tickets at rate 10 show 100 diamonds. Float division, so a 0 rate
                // gives Infinity or NaN instead of an exception.
                // Without the user's info there is no balance to convert, and only the rate shows.
                if (userInfo != null) {
                    float diamonds = (float) userInfo.getIntegralAmount() / rate;
                    diamondBinding.tvAmount.setText(NumberFormats.getInstance().format(diamonds));
                }
                // A rate of 10 is shown as "10:1".
                binding.tvRate.setText(String.format("%s:1", rate));
            }
        });
        vm.exchangeResult.observe(this, result -> {
            try {
                // The outcome is drawn into the existing loading dialog, so nothing changes if
                // there is no dialog. Any exception raised while drawing it is only logged.
                if(getLoadingDialog() != null && getLoadingDialog().get() != null){
                    getLoadingDialog().get().stopAnim();
                    if (result.isSuccess()) {
                        getLoadingDialog().get().getLoadingIv().setImageResource(R.drawable.success_tip);
                        getLoadingDialog().get().getContentTv().setText("成功");
                        // On success the tip stays for one second, then back() closes the screen.
                        getLoadingDialog().get().getContentTv().postDelayed(this::back, 1000);
                    } else {
                        getLoadingDialog().get().getLoadingIv().setImageResource(R.drawable.fail_tip);
                        getLoadingDialog().get().getContentTv().setText(result.getErrorMsg());
                        // On failure the error message stays for one second, then the dialog is
                        // hidden and the user remains on this screen.
                        getLoadingDialog().get().getContentTv().postDelayed(() -> hideDialogLoading(), 1000);
                    }

                }
            }catch (Exception e){
                Log.e("GuessBet", "bindEvent: ",e );
            }

        });
    }

    /**
     * Leaves the screen by first detaching the watcher. It then posts an empty Bundle under the
     * "exchange" key, so a result listener on the activity's fragment manager is notified. Finally
     * it pops this fragment off the back stack.
     */
    public void back() {
        // 清理资源
        if (amountInputWatcher != null) {
            binding.etAmount.removeTextChangedListener(amountInputWatcher);
            amountInputWatcher = null;
        }
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        fragmentManager.setFragmentResult("exchange", new Bundle());
        fragmentManager.popBackStack();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return binding.placeholder;
    }

    @Override
    public View viewBindRootView() {
        // The binding is assigned only here, so every method that uses it relies on this having
        // run first.
        binding = FragmentExchangeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 清理TextWatcher避免内存泄漏
        if (amountInputWatcher != null) {
            binding.etAmount.removeTextChangedListener(amountInputWatcher);
            amountInputWatcher.clearFragmentRef();
            amountInputWatcher = null;
        }
    }

    // 使用静态内部类避免内存泄漏
    private static class AmountInputWatcher implements TextWatcher {
        /**
         * Weak so that the EditText holding this watcher does not keep the fragment reachable.
         * Every use checks get() for null.
         */
        private final WeakReference<ExchangeFragment> fragmentRef;

        public AmountInputWatcher(ExchangeFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        public void clearFragmentRef() {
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
            // Exceptions are logged, and the preview keeps its previous text. One example is the
            // NumberFormatException thrown for an input of only ".".
            try {
                String input = s.toString().trim();
                if (input.isEmpty()) {
                    // Emptying the field leaves the expected amount showing its last value.
                    return;
                }
                int dotIndex = input.indexOf(".");

                // Counts the dot plus the digits after it. For "12.345", dotIndex is 2 and the
                // result is 4, meaning more than two decimals. With no dot the value means
                // nothing, hence the dotIndex checks below.
                int decimalPlaces = input.length() - dotIndex;

                // 限制小数点后最多两位
                if (dotIndex >= 0 && decimalPlaces > 3) {
                    // Keeps two decimals, so "12.345" becomes "12.34". The setText below runs
                    // afterTextChanged again on the shorter text before this call continues with
                    // its local copy.
                    input = input.substring(0, dotIndex + 3);
                    ExchangeFragment fragment = fragmentRef.get();
                    if (fragment != null) {
                        fragment.binding.etAmount.setText(input);
                        fragment.binding.etAmount.setSelection(input.length());
                    }
                }

                // 限制不能以00结尾
                if (dotIndex >= 0 && input.endsWith("00")) {
                    // Drops one trailing zero after a decimal point, so "5.00" becomes "5.0".
                    // Integers such as "100" are untouched because their dotIndex is negative. The
                    // dotIndex from the original input stays valid here, because the earlier cut
                    // keeps everything up to the dot.
                    input = input.substring(0, input.length() - 1);
                    ExchangeFragment fragment = fragmentRef.get();
                    if (fragment != null) {
                        fragment.binding.etAmount.setText(input);
                        fragment.binding.etAmount.setSelection(input.length());
                    }
                }

                ExchangeFragment fragment = fragmentRef.get();
                if (fragment != null) {
                    // Divides the typed tickets by the current rate, so "200" at rate 10 previews
                    // 20. While rate is still 0, the float division gives Infinity or NaN rather
                    // than throwing.
                    float diamonds = Float.parseFloat(input.trim()) / fragment.rate;
                    fragment.binding.tvExpectedAmount.setText(NumberFormats.getInstance().format(diamonds));
                }
            } catch (Exception e) {
                Log.e("GuessExchange", "afterTextChanged: ", e);
            }
        }
    }
}
