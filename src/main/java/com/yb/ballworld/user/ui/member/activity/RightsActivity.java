/*
 * Shows a RightsFragment under a title bar whose back action closes the activity. It passes on the
 * list received through the route. The list is injected into list_data, onCreate places it in the
 * fragment's argument bundle, and the fragment is put into flContainer.
 */
package com.yb.ballworld.user.ui.member.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnevio.sports.RouteNavigator;
import com.gyf.immersionbar.ImmersionBar;
import com.yb.ballworld.common.base.SystemBarActivity;
import com.yb.ballworld.skin.SkinManager;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.databinding.ActivityRightsLayoutBinding;
import com.yb.ballworld.user.ui.member.bean.MemberQuanRuleAndShuomingBean;
import com.yb.ballworld.user.ui.member.fragment.RightsFragment;

import java.util.ArrayList;

@Route(path = "/USER/RightsActivity")
public class RightsActivity extends SystemBarActivity {

    /**
     * Route argument passed on to the fragment unchanged; it is filled only by the inject call in
     * initView.
     */
    @Autowired
    public ArrayList<MemberQuanRuleAndShuomingBean> list_data;
    private ActivityRightsLayoutBinding mMRootbind;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View viewBindRootView() {
        mMRootbind = ActivityRightsLayoutBinding.inflate(getLayouInflater());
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
       // Populates list_data from the route extras.
       RouteNavigator.instance.inject(this);

    }

    @Override
    protected void bindEvent() {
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
        Fragment detailFragment = new RightsFragment();
        Bundle bundle = new Bundle();
        // The key is spelled quanyi_lsit, and the reading side has to use exactly this string. A
        // null list is stored as null.
        bundle.putParcelableArrayList("quanyi_lsit", list_data);
        detailFragment.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Using replace rather than add means that when the activity is recreated, the fresh
        // fragment takes the container's place instead of stacking over the restored one.
        transaction.replace(mMRootbind.flContainer.getId(), detailFragment);
        transaction.commit();
    }
}
