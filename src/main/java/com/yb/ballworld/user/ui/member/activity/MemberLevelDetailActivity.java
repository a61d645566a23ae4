/*
 * Shows MemberLevelDetailFragment under a title bar whose back action closes the activity. The
 * view comes from view binding, the system bars are made transparent in initImmersionBar, and
 * onCreate puts the fragment into flContainer.
 */
package com.yb.ballworld.user.ui.member.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.yb.ballworld.common.base.SystemBarActivity;
import com.yb.ballworld.skin.SkinManager;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.databinding.ActivityMemberLevelDetailLayoutBinding;
import com.yb.ballworld.user.ui.member.fragment.MemberLevelDetailFragment;

@Route(path = "/USER/MemberLevelDetailActivity")
public class MemberLevelDetailActivity extends SystemBarActivity {
    private ActivityMemberLevelDetailLayoutBinding mMRootbind;

    @Override
    public int getLayoutId() {
        // No layout resource id; the root view comes from the binding in viewBindRootView.
        return 0;
    }

    @Override
    public View viewBindRootView() {
        mMRootbind = ActivityMemberLevelDetailLayoutBinding.inflate(getLayouInflater());
        return mMRootbind.getRoot();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar bar = SkinManager.getInstance().isNightMode() ? ImmersionBar.with(this).statusBarDarkFont(false, 0.5f) : ImmersionBar.with(this).statusBarColor(getStatusBarColor());
        bar.statusBarColor(R.color.transparent).navigationBarColor(com.yb.ballworld.baselib.R.color.transparent).init();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void bindEvent() {
        // Title bar action code 2 finishes this screen.
        mMRootbind.commonTitleBar.setListener((view, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).navigationBarColor(R.color.black_00).init();
        MemberLevelDetailFragment detailFragment = MemberLevelDetailFragment.newInstance();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Using replace rather than add means that when the activity is recreated, the fresh
        // fragment takes the container's place instead of stacking over the restored one.
        transaction.replace(mMRootbind.flContainer.getId(), detailFragment);
        transaction.commit();
    }
}
