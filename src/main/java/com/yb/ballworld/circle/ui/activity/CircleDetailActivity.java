/*
 * Shows a circle's detail page. launch passes the circle id as an extra. initData fetches the
 * circle detail and, only on success, fills the header and creates one post-list fragment seeded
 * with the circle id, recommend status and sort order. A separate request checks whether the user
 * is frozen, which decides whether the publish button lets them post. Later sort and tab changes
 * reach the fragment only through event-bus posts, and so do the app bar's collapsed and expanded
 * states.
 */
package com.yb.ballworld.circle.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belnevio.sports.CircleApi;
import com.belnevio.sports.CircleBean;
import com.belnevio.sports.CircleSortParams;
import com.belnevio.sports.EventTracker;
import com.belnevio.sports.ImageLoader;
import com.belnevio.sports.LoginNavigator;
import com.belnevio.sports.ResultCallback;
import com.belnevio.sports.UserManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.circle.ui.widget.AppBarStateChangeListener;
import com.yb.ballworld.common.base.BaseFragmentStateAdapter;
import com.yb.ballworld.common.base.SystemBarActivity;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.widget.CommonTitleBar;
import com.yb.ballworld.common.widget.Selector;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.community.CommunityRepository;
import com.yb.ballworld.information.ui.community.view.CommunityNewActivity;

import java.util.ArrayList;
import java.util.List;

public class CircleDetailActivity extends SystemBarActivity {

    private ImageView ivCircleBg;

    private CommonTitleBar commonTitleBar;

    private ImageView ivCircleLogo;

    private TextView tvCircleName;

    private TextView tvCircleDesc;

    private Selector selector;

    private TextView tvSort;

    private LinearLayout llSort;

    private TextView tvTitle;

    private CircleBean circleBean = new CircleBean();

    /**
     * This is "0" while selector item 0 is chosen and "1" for any other item, as set in bindEvent.
     */
    private String recommendStatus = "0";

    /**
     * The sort toggle flips this value: selected gives "0" and unselected gives "1".
     */
    private String sort = "1";//0最新回复 //1最新发帖

    private ArrayList<Fragment> fragments = new ArrayList<>();

    private LinearLayout topLayout;

    private LinearLayout bottomLayout;

    private ImageView publishButton;

    private AppBarLayout appBarLayout;

    private CollapsingToolbarLayout collapsingToolbarLayout;

    private Toolbar toolbar;

    /**
     * This stays false until the frozen check succeeds, so a tap before that, or after a failed
     * check, goes on to posting.
     */
    private boolean hasFrozen = false; //冻结标记

    /**
     * The id travels as a long extra under "circle_id". initData reads it back with -1 as the
     * default.
     */
    public static void launch(Context context, long circleId) {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        intent.putExtra("circle_id", circleId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        selector = findViewById(R.id.selectorLayout);
        tvSort = findViewById(R.id.tvSort);
        llSort = findViewById(R.id.llSort);

        List<String> selectItems = new ArrayList<>();
        selectItems.add(getString(R.string.info_total));
        selectItems.add(getString(R.string.info_jin_tie));
        selector.setItems(selectItems);
        // Selects the first item without firing the click listener, which matches the starting
        // recommendStatus of "0".
        selector.setSelectItemNoAction(0);

        // This label matches the starting sort of "1". refreshData switches it whenever sort
        // changes.
        tvSort.setText(getString(R.string.info_new_notice));
        tvTitle = findViewById(R.id.tvTitle);

        topLayout = findViewById(R.id.topLayout);
        bottomLayout = findViewById(R.id.bottomLayout);
        // Both must run before bindEvent, which uses commonTitleBar and publishButton.
        initTopLayout();
        // bottomLayout must be looked up before this call, because the inflated view is added to
        // it.
        initBottomLayout();
        appBarLayout = findViewById(R.id.appBarLayout);
        collapsingToolbarLayout = findViewById(R.id.collapsingToolbarLayout);
        toolbar = findViewById(R.id.toolbar);

        EventTracker.instance.trackView(selector);
    }

    private void initTopLayout() {
        ivCircleBg = findViewById(R.id.ivCircleBg);
        commonTitleBar = findViewById(R.id.commonTitleBar);
        ivCircleLogo = findViewById(R.id.ivCircleLogo);
        tvCircleName = findViewById(R.id.tvCircleName);
        tvCircleDesc = findViewById(R.id.tvCircleDesc);

    }

    private void initBottomLayout() {
        // Inflated with no parent, then attached to bottomLayout. initCircleData makes the publish
        // button visible once the detail arrives.
        View view = LayoutInflater.from(this)
                .inflate(R.layout.circle_detail_bottom_layout, null);
        publishButton = view.findViewById(R.id.iv_publish);
        bottomLayout.addView(view);

    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_detail;
    }


    @Override
    protected void initData() {
        if (getIntent() != null) {
            // A missing extra gives -1, and that value is still sent to the detail request.
            long circleId = getIntent().getLongExtra("circle_id", -1);
            getCircleInfo(circleId);
        }
    }

    private void addCircleFragment() {
        ViewPager viewPager = findViewById(R.id.viewPager);

        ArrayList<String> titles = new ArrayList<>();
        titles.add("");
        // The only page gets an empty title and starts from the current recommendStatus and sort.
        // Later changes reach it only through the "KEY_COMMUNITY_CIRCLE_SORT" event.
        fragments.add(CircleDetailFragment.newInstance(new CircleSortParams(circleBean.id, recommendStatus, sort)));

        viewPager.setAdapter(new BaseFragmentStateAdapter(getSupportFragmentManager(),
                fragments, titles));
        // The limit equals the page count, so the pager keeps every page alive.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * 获取圈子详情
     */
    private void getCircleInfo(long circleId) {
        CircleApi api = new CircleApi();
        // The detail request and the frozen check run side by side with no order between them.
        // Only a successful detail builds the header and the fragment. A failure only shows a
        // toast.
        api.getCircleDetail(circleId, new ApiCallback<CircleBean>(this) {
            @Override
            public void onSuccess(CircleBean data) {
                circleBean = data;
                initCircleData();
                addCircleFragment();
            }

            @Override
            public void onFailed(int code, String msg) {
                showToastMsgShort(msg);
            }
        });

        //获取用户是否被冻结
        new CommunityRepository().checkUserFrozen(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                hasFrozen = data;
            }

            // A failed check leaves hasFrozen as it was.
            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    private void initCircleData() {
        ImageLoader.loadImage(this, circleBean.backgroundUrl, ivCircleBg,
                R.drawable.ic_circel_default_bg);
        ImageLoader.loadImage(this, circleBean.icon, ivCircleLogo, R.drawable.ic_placeholder_match_event);
        tvCircleName.setText(circleBean.name);
        tvTitle.setText(circleBean.name);
        // Fake bold draws the name bold without needing a bold font.
        tvTitle.getPaint().setFakeBoldText(true);
        tvCircleDesc.setText(circleBean.description);

        // The button appears only after circleBean holds real data, so the posting screen always
        // gets the loaded id, name and icon.
        publishButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void bindEvent() {
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        // Every title bar action closes the screen, whatever the action or extra.
        commonTitleBar.setListener((v, action, extra) -> {
            finish();
        });
        llSort.setOnClickListener(v -> {
            llSort.setSelected(!llSort.isSelected());
            // Flips the stored sort from the new selection state, then broadcasts it.
            sort = llSort.isSelected() ? "0" : "1";
            refreshData();
        });

        selector.setOnItemClickListener(position -> {
            // Maps the selector position to the recommend status: 0 gives "0" and every other
            // position gives "1".
            recommendStatus = position == 0 ? "0" : "1";
            refreshData();
        });

        selector.setOnItemReClickListener(position -> {
            // Tapping the current tab again lets the visible fragment scroll to the top and
            // auto-refresh.
            LiveEventBus.get("KEY_CIRCLE_TAB_SELECT_EVENT", Integer.class).post(position);
        });

        //发帖
        publishButton.setOnClickListener(view -> {
            //判断是否登录
            if (UserManager.getUserInfo() == null) {
                LoginNavigator.navigateToLogin(this);
                return;
            }
            //冻结用户不能发帖
            if (hasFrozen) {
                showToastMsgShort(getString(R.string.info_user_freeze));
                return;
            }
            // Opens the posting screen with this circle's id, name and icon.
            CommunityNewActivity.start(this, circleBean.id, circleBean.name, circleBean.icon);
        });

        EventTracker.instance.trackView(publishButton);


        // Captured once and reapplied on an offset change when the toolbar holds others (setting
        // them again at each offset would lay the screen out again, and so offset it again, for ever).
        CollapsingToolbarLayout.LayoutParams toolbarLayoutParams = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // A single space as the title means no visible title text is drawn.
            collapsingToolbarLayout.setTitle(" ");
            if (toolbar.getLayoutParams() != toolbarLayoutParams) {
                toolbar.setLayoutParams(toolbarLayoutParams);
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only the expanded and collapsed states are broadcast. Any other state hides the
                // toolbar and returns before the post.
                if (state == State.EXPANDED) {
                    toolbar.setVisibility(View.GONE);
                    commonTitleBar.setStatusBarMode(1);
                } else if (state == State.COLLAPSED) {
                    toolbar.setVisibility(View.VISIBLE);
                    commonTitleBar.setStatusBarMode(0);
                } else {
                    toolbar.setVisibility(View.GONE);
                    commonTitleBar.setStatusBarMode(1);
                    return;
                }
                // The fragment allows pull-to-refresh only when it receives EXPANDED.
                LiveEventBus.get("KEY_CIRCLE_ACTIVITY_APP_BAR_STATE", State.class).post(state);
            }
        });
        // Runs after both offset listeners are registered, using the toolbar whose layout params
        // were captured above.
        setSupportActionBar(toolbar);
    }

    private void refreshData() {
        // "1" shows the default label and any other value shows the other label.
        tvSort.setText("1".equals(sort) ? getString(R.string.info_new_notice)
                : getString(R.string.info_newest_callback));
        // Uses circleBean.id as it is now. Before the detail loads, this is the id of the empty
        // CircleBean created at construction.
        LiveEventBus.get("KEY_COMMUNITY_CIRCLE_SORT", CircleSortParams.class)
                .post(new CircleSortParams(circleBean.id, recommendStatus, sort));
    }
}
