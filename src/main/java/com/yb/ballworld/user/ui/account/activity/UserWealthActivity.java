/*
 * Shows the user's wealth screen as a swipeable pager with a tab strip: one wallet page for every
 * user, plus an anchor-rank page placed first when UserManager returns anchor data. getIntentData
 * stores that anchor value, and initView then reads it to build matching title and fragment lists.
 * Those lists are handed to the pager adapter and the tab layout. initView therefore needs
 * getIntentData to have run before it. bindEvent only closes the screen from the back icon.
 */
package com.yb.ballworld.user.ui.account.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belnevio.sports.StatusBarUtils;
import com.belnevio.sports.DeviceUtils;
import com.belnevio.sports.UserManager;
import com.belnevio.sports.EventTracker;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.yb.ballworld.baselib.data.UserAnchor;
import com.yb.ballworld.common.base.BaseFragmentStateAdapter;
import com.yb.ballworld.common.base.SystemBarActivity;
import com.yb.ballworld.skin.SkinManager;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.ui.account.fragment.AnchorFragment;
import com.yb.ballworld.user.ui.account.fragment.WalletFragment;

import java.util.ArrayList;

public class UserWealthActivity extends SystemBarActivity {
    /**
     * Filled in step with fragments in initView, so title i labels pager page i; adding to one
     * list without the other would misalign the tab labels.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private UserAnchor userAnchor;

    private ImageView ivBack;
    private SlidingTabLayout tabLayout;
    private ViewPager vpWealth;

    @Override
    protected void bindEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // A null result here means initView builds only the wallet tab.
        userAnchor = UserManager.getUserAnchor();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_wealth;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        /**
         * 设置statusBar颜色 */
        View statusBarView = findView(R.id.statusView);
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        // Sizing the placeholder view to the real status bar height lets the content start below
        // the system bar.
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
        statusBarView.setLayoutParams(layoutParams);
        int flexibleColor = SkinManager.getInstance().isDarkMode() ? R.color.color_181920 : R.color.color_FFFFFF;
        statusBarView.setBackgroundResource(flexibleColor);
        ivBack = findViewById(R.id.ivBack);
        tabLayout = findViewById(R.id.wealth_tab_layout);
        vpWealth = findViewById(R.id.vp_wealth);

        // With anchor data there are two tabs, anchor rank at index 0 and money rank at index 1;
        // without it there is a single money tab, and its indicator is made transparent.
        if (userAnchor != null) {
            titles.add(DeviceUtils.getString(R.string.user_anchor_rank));
            fragments.add(AnchorFragment.newInstance());
        } else {
            tabLayout.setIndicatorColor(Color.TRANSPARENT);
        }
        titles.add(DeviceUtils.getString(R.string.user_money_rank));
        // Receives true exactly when there is no anchor, so the wallet page knows it is the only
        // page.
        fragments.add(WalletFragment.newInstance(userAnchor == null));
        BaseFragmentStateAdapter mFragmentStateAdapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
        vpWealth.setOffscreenPageLimit(0);
        vpWealth.setAdapter(mFragmentStateAdapter);
        // The title array is built from the same order as the adapter's fragments, so tab
        // positions and page positions coincide.
        tabLayout.setViewPager(vpWealth, titles.toArray(new String[0]));
        tabLayout.setCurrentTab(0);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Every tab change records a tracking event with no arguments; reselecting a tab
                // records nothing.
                EventTracker.instance.track();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void processClick(View v) {

    }
}
