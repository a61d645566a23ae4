package com.yb.ballworld.user.ui.member.activity;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnevio.sports.ApiResult;
import com.belnevio.sports.MemberDoneTask;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.base.BaseRefreshActivity;
import com.yb.ballworld.skin.SkinManager;
import com.yb.ballworld.user.databinding.ActivityMoreDoneTaskLayoutBinding;
import com.yb.ballworld.user.ui.member.adapter.DoneTaskHistoryAdapter;
import com.yb.ballworld.user.ui.member.vm.MemberVM;

import java.util.List;

/**
 * Screen listing the member's completed tasks. The whole list comes from one request, and refresh
 * repeats that request.
 */
@Route(path = "/USER/DoneTaskActivity")
public class DoneTaskActivity extends BaseRefreshActivity {

    private MemberVM mViewModel;

    private DoneTaskHistoryAdapter adapter;

    private ActivityMoreDoneTaskLayoutBinding mRootBinding;

    @Override
    protected void bindEvent() {
        mRootBinding.commonTitleBar.setListener((view, action, exData) -> {
            // Only title-bar action code 2 closes the screen. Other actions are ignored.
            if (action == 2) {
                finish();
            }
        });

        // Every result first clears the loading placeholder. A non-empty list replaces the adapter
        // data. Null or empty data, or any exception such as a null result, shows the empty page
        // instead.
        mViewModel.mem_done_task_result.observe(this, new Observer<ApiResult<List<MemberDoneTask>>>() {
            @Override
            public void onChanged(ApiResult<List<MemberDoneTask>> listApiResult) {
                hidePageLoading();
                try {
                    List<MemberDoneTask> list = listApiResult.getData();
                    if (list != null && list.size() > 0) {
                        adapter.setNewData(list);
                    }else{
                        showPageEmpty();
                    }
                } catch (Exception e) {
                    showPageEmpty();
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return mRootBinding.placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mRootBinding.smartRefreshLayout;
    }

    @Override
    protected void initData() {
        showPageLoading();
        mViewModel.getMemberDoneList();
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
        mRootBinding.listDoneTask.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new DoneTaskHistoryAdapter(null, this);
        mRootBinding.listDoneTask.setAdapter(adapter);
        // Paging is off because getMemberDoneList returns the full list at once.
        enableLoadMore(false);
    }

    @Override
    protected void onRefreshData() {
        // The reloaded list comes back through the observer registered in bindEvent.
        super.onRefreshData();
        showPageLoading();
        mViewModel.getMemberDoneList();
    }

    @Override
    public View viewBindRootView() {
        // getPlaceholderView and getSmartRefreshLayout read mRootBinding, so this inflation must
        // run before either is called.
        mRootBinding = ActivityMoreDoneTaskLayoutBinding.inflate(getLayouInflater());
        return mRootBinding.getRoot();
    }
}
