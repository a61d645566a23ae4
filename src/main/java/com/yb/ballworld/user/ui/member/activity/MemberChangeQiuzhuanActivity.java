/*
 * Screen that converts the user's qiupiao count into qiuzhuan at a rate supplied by the server.
 * The count arrives as a route argument. MemberVM then fetches the exchange rights, and the first
 * observer in bindEvent fills in the rate, the flow limits, the done/pending figures and the
 * expected amount from that reply. Typing in etInput shows a live preview. The throttled button
 * submits the amount, and the second observer, on success, fetches the rights again and subtracts
 * the exchanged amount from the local count. mRate, mData and temp_qiupiao are read and written by
 * all these paths. The Rx subscriptions are collected in mCompositeDisposable and disposed in
 * onDestroy.
 */
package com.yb.ballworld.user.ui.member.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnevio.sports.ApiResult;
import com.belnevio.sports.ColorResolver;
import com.belnevio.sports.FontHelper;
import com.belnevio.sports.NumberFormatter;
import com.belnevio.sports.QiuzhuanQuanyiBean;
import com.belnevio.sports.QiuzhuanResultBean;
import com.belnevio.sports.RouteNavigator;
import com.belnevio.sports.SpanStyler;
import com.belnevio.sports.ToastUtils;
import com.belnevio.sports.UserCacheManager;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.yb.ballworld.common.base.BaseRefreshActivity;
import com.yb.ballworld.skin.SkinManager;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.databinding.ActivityMemberChangeQiuzuanLayoutBinding;
import com.yb.ballworld.user.ui.member.vm.MemberVM;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

@Route(path = "/USER/MemberChangeQiuzhuanActivity")
public class MemberChangeQiuzhuanActivity extends BaseRefreshActivity {
    // 用于将0.00 格式化成 0
    public static String getDecimalFormat(float amount) {
        if (0 == amount) {
            return "0";
        }
        // Rounds to two decimals, so 2.5f gives "2.50"; 0.004f rounds to "0.00" and is caught by
        // the check below.
        DecimalFormat format = new DecimalFormat("#0.00");
        String s = format.format(amount);
        if (s.equals("0.00"))
            return "0";
        return s;
    }

    private ActivityMemberChangeQiuzuanLayoutBinding mMRootbind;
    private MemberVM mViewModel;
    private CompositeDisposable mCompositeDisposable;
    private int mRate;//球票兑换球赚的比率
    /**
     * Conversion of the whole held count, temp_qiupiao / mRate, or 0 when the rate is 0.
     */
    private float mExpectedAmount;
    /**
     * Last rights reply; the input check reads its pending and flow limits, so it stays null until
     * the first reply arrives.
     */
    private QiuzhuanQuanyiBean mData;
    private static final DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /**
     * Ticket count from the route as a string, filled by the inject call in initView.
     */
    @Autowired
    public String qiupiao_count;

    @Override
    protected void initVM() {
        mViewModel = getViewModel(MemberVM.class);
    }

    @Override
    protected boolean openAsyncLoadLayout() {
        return false;
    }

    @Override
    public int getLayoutId() {
        // No layout resource id; the view comes from the binding built in viewBindRootView.
        return 0;
    }

    @Override
    public View viewBindRootView() {
        mMRootbind = ActivityMemberChangeQiuzuanLayoutBinding.inflate(getLayouInflater());
        return mMRootbind.getRoot();
    }

    /**
     * Working copy of the count. It stays 0 if qiupiao_count cannot be parsed as an int, and it is
     * reduced locally after each successful exchange.
     */
    private int temp_qiupiao = 0;

    @Override
    protected void initData() {
        // The held count is shown at once, while the expected amount reads 0.00 until the rights
        // reply is handled.
        setIntegralText(NumberFormatter.format(String.valueOf(qiupiao_count)));
        mMRootbind.tvBlance1.root().tvLeft.setImageResource(R.drawable.icon_qiuzuan_06);
        mMRootbind.tvBlance1.root().tvAmount.setText("0.00");
        mMRootbind.tvBlance1.root().tvRight.setText("个");

        // The reply is delivered to the mem_qiupiao_change_qiuzuan_quanyi_result observer
        // registered in bindEvent.
        mViewModel.getQiuPiaoChangeQiuzhuanQuanYi();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar bar = SkinManager.getInstance().isNightMode() ? ImmersionBar.with(this).statusBarDarkFont(false, 0.5f) : ImmersionBar.with(this).statusBarColor(getStatusBarColor());
        bar.statusBarColor(R.color.transparent).navigationBarColor(com.yb.ballworld.baselib.R.color.transparent).init();
    }

    /**
     * Splits a formatted count into a number and a unit. If the text contains 万, its final
     * character is dropped and the unit becomes 万张; otherwise the unit is 张.
     */
    private void setIntegralText(String s) {
        String yuanzhang = "张";
        if (s.contains("万")) {
            s = s.substring(0, s.length() - 1);
            yuanzhang = "万张";
        }
        mMRootbind.tvBlance.root().tvAmount.setText(s);
        mMRootbind.tvBlance.root().tvRight.setText(yuanzhang);
    }

    @Override
    protected void initView() {
        // Must run before the parse at the end of this method, because it is what sets
        // qiupiao_count.
        RouteNavigator.instance.inject(this);
        mMRootbind.tvBlance1.root().tvAmount.setTypeface(FontHelper.getTypeface());
        mMRootbind.tvBlance1.root().tvAmount.setText("0.00");

        mMRootbind.tvBlance.root().tvAmount.setTypeface(FontHelper.getTypeface());
        mMRootbind.tvBlance.root().tvAmount.setText("0.00");

        mCompositeDisposable = new CompositeDisposable();
        try {
            temp_qiupiao = Integer.parseInt(qiupiao_count);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // setCompoundDrawableTintList and Context.getColorStateList(int) need API 23, and the tint
        // is applied only outside dark mode.
        if (!ColorResolver.getInstance().isDarkMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mMRootbind.tvLimitFlow.setCompoundDrawableTintList(getColorStateList(R.color.color_66ffffff));
            mMRootbind.tvLimitFlow1.setCompoundDrawableTintList(getColorStateList(R.color.color_66ffffff));
            mMRootbind.tvLimitFlow2.setCompoundDrawableTintList(getColorStateList(R.color.color_66ffffff));
        }
    }

    @Override
    protected void bindEvent() {
        mViewModel.mem_qiupiao_change_qiuzuan_quanyi_result.observe(this, new Observer<ApiResult<QiuzhuanQuanyiBean>>() {
            @Override
            public void onChanged(ApiResult<QiuzhuanQuanyiBean> result) {
                hideDialogLoading();
                hidePageLoading();
                try {
                    mData = result.getData();
                    // A failed reply or one with no data shows the error page instead of filling
                    // the screen.
                    if (result.isSuccess() && mData != null) {
                        mRate = mData.getRate();
                        mMRootbind.tvLimitFlow.setText("有效球票流水达到" + mData.getMinFlow() + "以上时，才允许兑换");
                        // The division only happens for a non-zero rate, and only then is the
                        // input enabled; for example, 1000 tickets at rate 10 gives an expected
                        // 100.00.
                        if (mRate != 0) {
                            mExpectedAmount = (float) (temp_qiupiao) / (mRate);
                            mMRootbind.etInput.setEnabled(true);
                        } else {
                            mExpectedAmount = 0;
                        }
                        mMRootbind.tvBlance1.root().tvAmount.setText(getDecimalFormat(mExpectedAmount));
                        // Shown as a ratio, e.g. "10:1".
                        mMRootbind.tvRate.setText(mRate + ":1");
                        // This fixed 5000 threshold only picks the colour; it is separate from
                        // getMinFlow, which the input check uses.
                        if (mData.getValidFlow() >= 5000) {
                            mMRootbind.tvCouter.setTextColor(Color.parseColor("#FFB60C"));
                        } else {
                            mMRootbind.tvCouter.setTextColor(Color.parseColor("#E82D2D"));
                        }
                        mMRootbind.tvCouter.setText(mData.getValidFlow() + "");
                        // Shown as done/pending, e.g. "3/2"; the span code below colours only the
                        // pending part.
                        mMRootbind.tvCoute2.setText(mData.getDoneCount() + "/" + mData.getPendingCount());
                        String yiSaiAmount;
                        String weiSaiAmount;
                        // If reading or formatting the amounts throws, both halves fall back to
                        // "0".
                        try {
                            float yisaizhong = mData.getDoneAmount();
                            float weisaizhong = mData.getPendingAmount();
                            yiSaiAmount = getDecimalFormat(yisaizhong);
                            weiSaiAmount = getDecimalFormat(weisaizhong);
                        } catch (Exception e) {
                            yiSaiAmount = "0";
                            weiSaiAmount = "0";
                        }
                        mMRootbind.tvCouter3.setText(yiSaiAmount + "/" + weiSaiAmount);
                        // The part after "/" is highlighted: gold while positive, red otherwise
                        if (mData.getPendingCount() > 0) {
                            // The colour range starts one past the slash and runs to the end, so
                            // in "3/2" only index 2 is coloured.
                            if (!TextUtils.isEmpty(mMRootbind.tvCoute2.getText()) && mMRootbind.tvCoute2.getText().toString().contains("/")) {
                                SpanStyler.Builder.of(mMRootbind.tvCoute2)
                                        .setColor(Color.parseColor("#FFB60C"), mMRootbind.tvCoute2.getText().toString().indexOf("/") + 1, mMRootbind.tvCoute2.getText().length())
                                        .apply();
                            }
                        } else {
                            if (!TextUtils.isEmpty(mMRootbind.tvCoute2.getText()) && mMRootbind.tvCoute2.getText().toString().contains("/")) {
                                SpanStyler.Builder.of(mMRootbind.tvCoute2)
                                        .setColor(Color.RED, mMRootbind.tvCoute2.getText().toString().indexOf("/") + 1, mMRootbind.tvCoute2.getText().length())
                                        .apply();
                            }
                        }
                        // Same colouring rule for tvCouter3, decided by the pending amount instead
                        // of the pending count.
                        if (mData.getPendingAmount() > 0) {
                            if (!TextUtils.isEmpty(mMRootbind.tvCouter3.getText()) && mMRootbind.tvCouter3.getText().toString().contains("/")) {
                                SpanStyler.Builder.of(mMRootbind.tvCouter3)
                                        .setColor(Color.parseColor("#FFB60C"), mMRootbind.tvCouter3.getText().toString().indexOf("/") + 1, mMRootbind.tvCouter3.getText().length())
                                        .apply();
                            }
                        } else {
                            if (!TextUtils.isEmpty(mMRootbind.tvCouter3.getText()) && mMRootbind.tvCouter3.getText().toString().contains("/")) {
                                SpanStyler.Builder.of(mMRootbind.tvCouter3)
                                        .setColor(Color.RED, mMRootbind.tvCouter3.getText().toString().indexOf("/") + 1, mMRootbind.tvCouter3.getText().length())
                                        .apply();
                            }
                        }
                    } else {
                        showPageError(result.getErrorMsg());
                    }
                } catch (Exception e) {
                    showPageError(result.getErrorMsg());
                    e.printStackTrace();
                }
            }
        });
        mViewModel.mem_qiupiao_change_qiuzhan_result.observe(this, new Observer<ApiResult<QiuzhuanResultBean>>() {
            @Override
            public void onChanged(ApiResult<QiuzhuanResultBean> result) {
                hideDialogLoading();
                hidePageLoading();
                try {
                    if (result != null && result.isSuccess()) {
                        //刷新当前页面的数据
                        mViewModel.getQiuPiaoChangeQiuzhuanQuanYi();
                        UserCacheManager.getInstance().refresh();
                        // The input is parsed before the field is cleared two lines down; in the
                        // other order parseInt would throw and the local update would be skipped.
                        // For example, 1000 held, 200 exchanged at rate 10 leaves 800 and an
                        // expected 80.00.
                        int exchangedCount = Integer.parseInt(mMRootbind.etInput.getText().toString());
                        temp_qiupiao = temp_qiupiao - exchangedCount;
                        // Clearing emits an empty textChanges value, which the watcher ignores.
                        mMRootbind.etInput.setText("");
                        setIntegralText(NumberFormatter.format(String.valueOf(temp_qiupiao)));
                        mExpectedAmount = mRate != 0 ? (float) temp_qiupiao / mRate : 0;
                        mMRootbind.tvBlance1.root().tvAmount.setText(getDecimalFormat(mExpectedAmount) + "");
                    } else {
                        ToastUtils.show(result.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mMRootbind.commonTitleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.navigate(MemberChangeQiuzhuanActivity.this, "/USER/PrizeHistoryActivity");
            }
        });
        // Title bar action code 2 closes the screen.
        mMRootbind.commonTitleBar.setListener((view, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });

        // Live preview of the converted amount. Empty values, including the one emitted when the
        // field is cleared, are skipped.
        Disposable textDisposable= RxTextView.textChanges(mMRootbind.etInput).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (!TextUtils.isEmpty(charSequence)) {
                    try {
                        // Input is refused and cleared when there is no pending count, the valid
                        // flow is below the server minimum, or there is no pending amount. If
                        // mData has not arrived yet, the exception is caught and nothing is
                        // previewed.
                        if (mData.getPendingCount() <= 0 || mData.getValidFlow() < mData.getMinFlow() || mData.getPendingAmount() <= 0) {
                            mMRootbind.etInput.setText("");
                            ToastUtils.show("不满足条件，暂时不能兑换");
                            return;
                        }
                        // A leading zero is rejected only with more than one character, so "0"
                        // alone stays but "05" is cleared.
                        if (charSequence.length() > 1 && charSequence.toString().startsWith("0")) {
                            mMRootbind.etInput.setText("");
                            ToastUtils.show("数字不能以0开头，请重新输入");
                            return;
                        }
                        String inputText = charSequence.toString().trim();
                        float yuan = 0;
                        // For example, 250 at rate 10 previews 25.00; with a rate of 0 the preview
                        // stays 0.
                        if (mRate != 0) {
                            yuan = Float.parseFloat(inputText) / (mRate);
                        }
                        mMRootbind.tvTip.setText(getDecimalFormat(yuan) + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mCompositeDisposable.add(textDisposable);
        // throttleFirst keeps the first tap and drops further taps for two seconds, so quick
        // repeat taps do not send duplicate requests.
        Disposable clickDisposable= RxView.clicks(mMRootbind.btnChange).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @SuppressLint("CheckResult")
            @Override
            public void accept(Object o) throws Exception {
                try {
                    String inputText = mMRootbind.etInput.getText().toString();
                    int input = Integer.parseInt(inputText);
                    // Only multi-digit multiples of ten pass: "20" and "100" are sent, while "0",
                    // "5" and "15" get the toast. Empty or non-numeric text makes parseInt throw,
                    // which the catch swallows.
                    if (inputText.length() != 1 && (input % 10) == 0) {
                        showDialogLoading(getString(R.string.app_loading));
                        mViewModel.qiupiaoChangeQiuZhuan(input, mRate);
                    } else {
                        ToastUtils.show("兑换数量必须是10的倍数");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mCompositeDisposable.add(clickDisposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the text and click subscriptions so they no longer call into this activity's
        // views.
        mCompositeDisposable.dispose();
    }
}
