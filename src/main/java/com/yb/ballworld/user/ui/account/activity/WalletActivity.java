/*
 * Shows the wallet screen with two pages in a ViewPager2: a paying page built from the uid and
 * amount passed in the launch intent, and an exchange page. A custom two-tab header and a shared
 * submit button follow the selected page; swipes and tab taps both end in showTabOne or
 * showTabTwo. bindEvent observes WalletVM's amount and exchange results. The submit button either
 * asks the view model for the pay switch or sends the exchange page's input for withdrawal.
 * bindEvent uses mPresenter from initVM and the views from initView, so both must run first.
 */
package com.yb.ballworld.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnevio.sports.ColorResolver;
import com.belnevio.sports.ListUtils;
import com.belnevio.sports.StringFormatter;
import com.belnevio.sports.EventTracker;
import com.yb.ballworld.baselib.utils.NumberUtils;
import com.yb.ballworld.common.base.SystemBarActivity;
import com.yb.ballworld.common.base.ViewPager2FragmentStateAdapter;
import com.yb.ballworld.common.widget.CommonTitleBar;
import com.yb.ballworld.skin.SkinManager;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.ui.account.activity.vm.WalletVM;
import com.yb.ballworld.user.ui.account.fragment.WalletTabExchangeFragment;
import com.yb.ballworld.user.ui.account.fragment.WalletTabFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/USER/WalletActivity")
public class WalletActivity extends SystemBarActivity {

    public static final String UID = "uid";
    public static final String MOUNT = "mount";
    private CommonTitleBar mTitleBar;
    private ViewPager2 vpWallet;

    private long uid;
    private double mount;

    private Button mSubmit;
    private TextView mTicketCount;
    private WalletVM mPresenter;

    /**
     * Read once when the activity is constructed, so setSelectTextColor keeps using that mode for
     * the activity's lifetime.
     */
    private boolean isDark = SkinManager.getInstance().isDarkMode();

    private View vTabOne;
    private View vTabTwo;
    private TextView tvTabTextOne;
    private TextView tvTabTextTwo;
    private List<Fragment> fragmentList;

    /**
     * Time of the last accepted submit tap, in milliseconds; it starts at 0 so the first tap
     * always passes the 1500 ms check.
     */
    private long currentTime = 0L;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }


    /**
     * Both values travel as intent extras and are read back in initView; an absent extra becomes
     * 0.
     */
    public static void start(Context context, long uid, double mount) {
        Intent intent = new Intent(context, WalletActivity.class);
        intent.putExtra(UID, uid);
        intent.putExtra(MOUNT, mount);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        uid = intent.getLongExtra(UID, 0);
        mount = intent.getDoubleExtra(MOUNT, 0);
        mTitleBar = findViewById(R.id.commonTitleBar);
        vpWallet = findViewById(R.id.vpWallet);
        tvTabTextOne = findViewById(R.id.tvTabTextOne);
        tvTabTextTwo = findViewById(R.id.tvTabTextTwo);
        vTabOne = findViewById(R.id.vTabOne);
        vTabTwo = findViewById(R.id.vTabTwo);
        mSubmit = findViewById(R.id.btSubmit);
        mTicketCount = findViewById(R.id.ticket_count);
        // The amount is shown divided by 100; for example 1234 becomes 12.34 and is passed as
        // "12.34" to StringFormatter.format.
        mTicketCount.setText(StringFormatter.format(String.valueOf(mount / 100)));
        fragmentList = new ArrayList<>();
        fragmentList.add(WalletTabFragment.newInstance(uid, mount));
        fragmentList.add(WalletTabExchangeFragment.newInstance());
        ViewPager2FragmentStateAdapter adapter = new ViewPager2FragmentStateAdapter(this, fragmentList);
        vpWallet.setAdapter(adapter);
        // A limit equal to the page count keeps both pages alive, so the exchange page's input
        // survives switching tabs.
        vpWallet.setOffscreenPageLimit(fragmentList.size());
        vpWallet.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the header and button in sync when the user swipes; position 0 is the
                // paying page, and any other position is the exchange page.
                if (position == 0) {
                    showTabOne();
                } else {
                    showTabTwo();
                }
            }
        });
        tvTabTextOne.setOnClickListener(view -> {
            // Switching without animation does not fire onPageSelected when the pager is already
            // on that page, so the tab state is also set directly.
            vpWallet.setCurrentItem(0, false);
            showTabOne();
        });
        tvTabTextTwo.setOnClickListener(view -> {
            vpWallet.setCurrentItem(1, false);
            showTabTwo();
        });
        // Runs the first tab's click handler once, so the pager starts on page 0 and the button
        // reads "立即支付" before any user input.
        tvTabTextOne.performClick();
        setSelectTextColor(true);
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return mTitleBar;
    }

    /**
     * The selected tab gets the theme text color and the other gets a muted color picked by
     * isDark.
     */
    private void setSelectTextColor(boolean isTabOne) {
        if (isTabOne) {
            tvTabTextOne.setTextColor(ColorResolver.getColor(this, R.color.color_theme_text_color));
            tvTabTextTwo.setTextColor(ColorResolver.getColor(this, !isDark ? R.color.color_505B71 : R.color.color_ccffffff));
        } else {
            tvTabTextTwo.setTextColor(ColorResolver.getColor(this, R.color.color_theme_text_color));
            tvTabTextOne.setTextColor(ColorResolver.getColor(this, !isDark ? R.color.color_505B71 : R.color.color_ccffffff));
        }
    }

    private void showTabOne() {
        mSubmit.setText("立即支付");
        setSelectTextColor(true);
        vTabOne.setVisibility(View.VISIBLE);
        vTabTwo.setVisibility(View.GONE);
    }

    private void showTabTwo() {
        mSubmit.setText("立即兑换");
        setSelectTextColor(false);
        vTabOne.setVisibility(View.GONE);
        vTabTwo.setVisibility(View.VISIBLE);
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void bindEvent() {
        // Action 2 closes the screen; action 3 opens RechargeConsumptionActivity with the
        // arguments true and 0.
        mTitleBar.setListener((view, action, tag) -> {
            if (action == 2) {
                finish();
            } else if (action == 3) {
                RechargeConsumptionActivity.goActivity(this,true,0);
            }
        });
        // On success the ticket count is refreshed with the returned value divided by 100;
        // failures, and any exception while reading the data, leave the displayed text unchanged.
        mPresenter.amountData.observe(this, amountApiResult -> {
            try {
                if (amountApiResult.isSuccess()) {
                    String mount = String.valueOf(amountApiResult.getData().getValue() / 100);
                    mTicketCount.setText(StringFormatter.format(mount));
                }
            } catch (Exception e) {
            }
        });
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracking call sits before the time check, so even ignored rapid taps are
                // tracked.
                EventTracker.instance.track();
                // For example, a tap 900 ms after the last accepted one returns here, while one
                // 1600 ms after it is accepted and moves currentTime forward.
                if (System.currentTimeMillis() - currentTime < 1500) {
                    return;
                }
                currentTime = System.currentTimeMillis();
                // The pager's current page decides the action: page 0 requests the pay switch, and
                // page 1 reads the exchange page's input.
                if (vpWallet.getCurrentItem() == 0) {
                    mPresenter.getPaySwitch();
                } else {
                    Fragment fragment = ListUtils.getItem(fragmentList, 1);
                    if (fragment == null) return;
                    if (fragment instanceof WalletTabExchangeFragment) {
                        showDialogLoading();
                        String liandouCount = ((WalletTabExchangeFragment) fragment).getInputText();
                        // The input text and "100" are passed to NumberUtils.divide, mirroring the
                        // division by 100 used for display.
                        mPresenter.getWithdraw(NumberUtils.divide(liandouCount, "100"));
                    }
                }
            }
        });
        mPresenter.exchangeLd.observe(this, stringApiResult -> {
            // Closes the loading dialog opened before getWithdraw, whatever the result.
            hideDialogLoading();
        });
    }


    @Override
    protected void initData() {
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(WalletVM.class);
    }

    /**
     * Returns the displayed ticket count text, or an empty string if called before initView has
     * found the view.
     */
    public String getMountText() {
        if (mTicketCount == null) return "";
        return mTicketCount.getText().toString();
    }
}
