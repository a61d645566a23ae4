/*
 * Shows the member level page: a looping gallery of levels, the benefits list for the chosen
 * level, a scale image, the current experience and a task fragment. initData sends two requests.
 * The level-info reply sets currentLevel and the experience text. The privilege reply builds
 * mGallyBeans and itemsByLevel from at most ten level details, then calls handleGally,
 * showLevelPrivileges and showLevelProgress in that order. currentLevel is shared state: it is
 * written by both replies and by gallery selection, and read by the two show methods.
 */
package com.yb.ballworld.user.ui.member.activity;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnevio.sports.ApiResult;
import com.belnevio.sports.GallyBean;
import com.belnevio.sports.MemberLevelInfo;
import com.belnevio.sports.MemberPrivilege;
import com.belnevio.sports.RouteNavigator;
import com.gyf.immersionbar.ImmersionBar;
import com.yb.ballworld.common.base.BaseRefreshActivity;
import com.yb.ballworld.skin.SkinManager;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.databinding.ActivityMyMemberLayoutBinding;
import com.yb.ballworld.user.ui.member.adapter.MemberBenefisAdapter;
import com.yb.ballworld.user.ui.member.adapter.MemberGllayLoopAdapter;
import com.yb.ballworld.user.ui.member.fragment.MyMemberTaskFragment;
import com.yb.ballworld.user.ui.member.vm.MemberVM;
import com.yb.ballworld.user.ui.member.weight.gally.GalleryItemTransformer;
import com.yb.ballworld.user.ui.member.weight.gally.GalleryLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/USER/MyMemberActivity")
public class MemberActivity extends BaseRefreshActivity {

        /**
         * Filled by ARouter's inject call in initView and passed on to MyMemberTaskFragment.
         */
        @Autowired
        public boolean ischangeDailyTask = false;

        private ActivityMyMemberLayoutBinding mMRootBinding;
        private MemberVM mViewModel;
        private List<GallyBean> mGallyBeans;
        private List<MemberPrivilege.PrivilegeDetail> mPrivilegeDetails;
        /**
         * Ten scale images, one per level, chosen by currentLevel; the privilege observer caps the
         * level details at ten to match.
         */
        private int[] mScaleImages = {R.drawable.kedu_v0, R.drawable.kedu_v1, R.drawable.kedu_v2, R.drawable.kedu_v3, R.drawable.kedu_v4, R.drawable.kedu_v5, R.drawable.kedu_v6, R.drawable.kedu_v7, R.drawable.kedu_v8, R.drawable.kedu_v9};
        private int currentLevel = 0;

        /**
         * Maps each level to its benefit items. Entries are added on every privilege reply and
         * never removed.
         */
        HashMap<Integer, List<MemberPrivilege.PrivilegeDetail.PrivilegeItem>> itemsByLevel = new HashMap<>();
        private MemberBenefisAdapter mMemberBenefisAdapter;

        /**
         * Attaches a fresh GalleryLayoutManager to rvGally at the current level, then sets an
         * adapter over the current mGallyBeans.
         */
        private void handleGally(MemberPrivilege privilege) {

            if (privilege != null) {
                currentLevel = privilege.getCurrentLevel();
            }

            GalleryLayoutManager galleryLayoutManager = new GalleryLayoutManager(0);
            int pos = 0;
            if (mPrivilegeDetails != null) {
                // The start is a large multiple of the list size plus the level, so position %
                // size still lands on that level. With 10 details and level 3 it is 10003, and
                // 10003 % 10 = 3.
                pos = mPrivilegeDetails.size() * 1000;
            }
            galleryLayoutManager.attach(mMRootBinding.rvGally, pos + currentLevel);
            galleryLayoutManager.setItemTransformer(new GalleryItemTransformer());

            galleryLayoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
                @Override
                public void onItemSelected(RecyclerView recyclerView, View item, int position) {


                    if (mPrivilegeDetails != null) {
                        // Wraps the looping adapter position back onto a detail.
                        MemberPrivilege.PrivilegeDetail detail = mPrivilegeDetails.get(position % mPrivilegeDetails.size());

                        if (detail != null) {
                            // currentLevel takes the detail's level value, not its index.
                            currentLevel = detail.getLevel();
                        }
                    }
                    // The first selection only records the level. selectedOnce is only ever set to true,
                    // so after that every selection reloads the benefits list and scale image.
                    if (selectedOnce) {
                        showLevelPrivileges(null);
                        showLevelProgress(null);
                    }
                    selectedOnce = true;
                }
            });

            // A new adapter is built each time, over the mGallyBeans list that the observer has
            // just rebuilt.
            mMemberGllayAdapter = new MemberGllayLoopAdapter(mContext, mGallyBeans);
            mMRootBinding.rvGally.setAdapter(mMemberGllayAdapter);
        }

        private MemberGllayLoopAdapter mMemberGllayAdapter;

        private void initBenefitsAdapter() {
            mMRootBinding.rvBenefitsList.setLayoutManager(new LinearLayoutManager(mContext));
            // Starts empty; showLevelPrivileges supplies the items.
            mMemberBenefisAdapter = new MemberBenefisAdapter(new ArrayList<>(), this);
            mMRootBinding.rvBenefitsList.setAdapter(mMemberBenefisAdapter);
        }


        /**
         * With a privilege, the level comes from it; with null, the level set by gallery selection
         * is used. A level with no entry in itemsByLevel leaves the list unchanged.
         */
        private void showLevelPrivileges(MemberPrivilege privilege) {

            if (privilege != null) {
                currentLevel = privilege.getCurrentLevel();
            }

            List<MemberPrivilege.PrivilegeDetail.PrivilegeItem> items = itemsByLevel.get(currentLevel);

            if (items != null) {
                mMemberBenefisAdapter.setNewData(items);
            }
        }

        private boolean selectedOnce = false;

        /**
         * Always updates the scale image. Only with a privilege does it recompute the gallery
         * beans, and with null the beans keep their states.
         */
        private void showLevelProgress(MemberPrivilege privilege) {

            if (privilege != null) {
                currentLevel = privilege.getCurrentLevel();
            }

            mMRootBinding.ivKedu.setImageResource(mScaleImages[currentLevel]);

            if (privilege != null) {
                //处理等级头像及进度
                for (int i = 0; i < mGallyBeans.size(); i++) {
                    // Levels up to and including the current one are marked done (state 2,
                    // progress 100), and higher ones locked (state 1, progress 0). The current
                    // bean is then overwritten below.
                    if (i <= currentLevel) {
                        mGallyBeans.get(i).setState(2);
                        mGallyBeans.get(i).setProgress(100);
                    } else {
                        mGallyBeans.get(i).setState(1);
                        mGallyBeans.get(i).setProgress(0);
                    }
                }

                int progress = 100;

                try {
                    int curExp = privilege.getCurExp();
                    int levminExp = privilege.getMinExp();

                    int expInLevel = curExp - levminExp;

                    int levelExpRange = privilege.getMaxExp() - levminExp;

                    // Progress within the level: curExp 150, minExp 100, maxExp 300 gives 50 / 200
                    // * 100 = 25. If reading the values throws, progress stays at 100.
                    progress = (int) (((float) (expInLevel)) / levelExpRange * 100);

                } catch (Exception e) {
                }

                //现在处于进度中
                mGallyBeans.get(currentLevel).setProgress(progress);
                // The current level gets state 0, its partial progress and the remaining
                // experience.
                mGallyBeans.get(currentLevel).setRemain(privilege.getRemainExp());
                mGallyBeans.get(currentLevel).setState(0);

                // The last bean is the top level, so it gets the top-level tip and full progress
                // instead of the computed value.
                if (currentLevel == mGallyBeans.size() - 1) {
                    mGallyBeans.get(currentLevel).setTip("您已是最高等级会员啦！！");
                    mGallyBeans.get(currentLevel).setProgress(100);
                } else {
                    mGallyBeans.get(currentLevel).setTip("加油! 还有" + privilege.getRemainExp() + "分升为更高级会员");
                }

                // Uses the adapter set in handleGally, so this method must run after it.
                mMRootBinding.rvGally.getAdapter().notifyDataSetChanged();
            }
        }

        @Override
        protected void bindEvent() {

            // Sets currentLevel and the experience text. The privilege reply also sets
            // currentLevel from its own data when it is handled.
            mViewModel.mem_level_info_result.observe(this, new Observer<ApiResult<MemberLevelInfo>>() {
                @Override
                public void onChanged(ApiResult<MemberLevelInfo> memberLevelInfoApiResult) {

                    if (memberLevelInfoApiResult != null) {
                        try {
                            MemberLevelInfo memberLevelInfo = memberLevelInfoApiResult.getData();

                            if (memberLevelInfo != null) {
                                currentLevel = memberLevelInfo.getLevel();
                                mMRootBinding.tvDangqianjingyanzhi.setText("" + memberLevelInfo.getExperience());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            //这里在LiveData.observer回调方法里面通知界面刷新
            mViewModel.mem_quanyi_result.observe(this, new Observer<ApiResult<MemberPrivilege>>() {
                @Override
                public void onChanged(ApiResult<MemberPrivilege> privilegeApiResult) {

                    try {
                        // The bean list is rebuilt from scratch on every reply, before the data is
                        // checked.
                        mGallyBeans = new ArrayList<>();

                        MemberPrivilege privilege = privilegeApiResult.getData();
                        if (privilege != null) {
                            List<MemberPrivilege.PrivilegeDetail> details = privilege.getPrivilegeDetails();

                            if (details != null && details.size() > 0) {

                                // Keeps at most ten details, one per scale image; subList is a
                                // view backed by the reply's list.
                                if (details.size() > 10) {
                                    mPrivilegeDetails = details.subList(0, 10);
                                } else {
                                    mPrivilegeDetails = details;
                                }

                                //构造出Gall数据并拿到等级数据
                                for (MemberPrivilege.PrivilegeDetail detail : mPrivilegeDetails
                                ) {
                                    // Details with the same level overwrite one map entry, but
                                    // each one still adds its own bean.
                                    itemsByLevel.put(detail.getLevel(), detail.getItems());
                                    GallyBean gallyBean = new GallyBean();
                                    gallyBean.setName("V" + detail.getLevel());
                                    gallyBean.setProgress(0);
                                    gallyBean.setIcon(detail.getIcon());
                                    gallyBean.setState(1);
                                    mGallyBeans.add(gallyBean);
                                }

                                // The order matters: handleGally creates the gallery adapter that
                                // showLevelProgress later notifies.
                                handleGally(privilege);
                                showLevelPrivileges(privilege);
                                showLevelProgress(privilege);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            mMRootBinding.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            mMRootBinding.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the level detail page.
                    RouteNavigator.navigate(MemberActivity.this, "/USER/MemberLevelDetailActivity");
                }
            });
        }

        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        protected void initData() {
            // Two independent requests; their results arrive through the observers bound in
            // bindEvent, in either order.
            mViewModel.getMemberLevelInfo();
            mViewModel.getMyMemQuanYI();
        }

        @Override
        protected void initImmersionBar() {
            if (SkinManager.getInstance().isDarkMode()) {
                ImmersionBar.with(this)
                        .statusBarDarkFont(false, 0.5f)
                        .statusBarColor(com.yb.ballworld.user.R.color.transparent)
                        .navigationBarColor(com.yb.ballworld.baselib.R.color.transparent)
                        .init();
            } else {
                ImmersionBar.with(this)
                        .statusBarColor(getStatusBarColor())
                        .statusBarColor(com.yb.ballworld.user.R.color.transparent)
                        .navigationBarColor(com.yb.ballworld.baselib.R.color.transparent)
                        .init();
            }
        }

        @Override
        protected void initVM() {
            mViewModel = getViewModel(MemberVM.class);
        }

        @Override
        protected void initView() {

            // Must run before the fragment is created so that ischangeDailyTask holds the routed
            // value.
            RouteNavigator.instance.inject(this);

            // commitAllowingStateLoss lets the fragment commit go through even if the activity
            // state has already been saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_task, MyMemberTaskFragment.newInstance(ischangeDailyTask)).commitAllowingStateLoss();

            initBenefitsAdapter();
        }

        @Override
        protected boolean openAsyncLoadLayout() {
            return false;
        }

        @Override
        public View viewBindRootView() {
            // The layout comes from this binding; every other method reads mMRootBinding.
            mMRootBinding = ActivityMyMemberLayoutBinding.inflate(getLayouInflater());
            return mMRootBinding.getRoot();
        }
    }
