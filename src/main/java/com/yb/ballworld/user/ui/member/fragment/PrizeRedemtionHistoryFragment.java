/*
 * Shows a member's prize redemption history as a paged list with pull-to-refresh and load-more.
 * initData and onRefreshData request page 1, and onLoadMoreData advances page and requests the
 * next page. All results come back to one observer, which reads isResfresh to decide whether to
 * replace or append rows, and compares page with the reported total to stop loading more. A
 * refresh turns load-more back on and clears the no-more-data state that earlier results may have
 * set.
 */
package com.yb.ballworld.user.ui.member.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belnevio.sports.ApiResult;
import com.belnevio.sports.PrizeHistoryPage;
import com.belnevio.sports.RouteNavigator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.base.BaseRefreshFragment;
import com.yb.ballworld.user.adapter.PrizeHistoryAdapter;
import com.yb.ballworld.user.databinding.FragmentPrizeHistoryLayoutBinding;
import com.yb.ballworld.user.ui.member.vm.MemberVM;

import java.util.ArrayList;
import java.util.List;

public class PrizeRedemtionHistoryFragment extends BaseRefreshFragment {
    private FragmentPrizeHistoryLayoutBinding mRootBinding;
    private MemberVM mViewModel;
    private PrizeHistoryAdapter adapter;
    /**
     * page is the 1-based page of the last request, taken back when a later page fails or is
     * empty. isResfresh decides whether the next result replaces or appends rows.
     */
    int page=1;
    private boolean isResfresh=true;

    @Override
    protected void initView() {
        RouteNavigator.instance.inject(this);
        mRootBinding.rcvIntegral.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PrizeHistoryAdapter(new ArrayList<>());
        mRootBinding.rcvIntegral.setAdapter(adapter);
        // Installs the refresh header, the footer and both listeners on the binding's
        // SmartRefreshLayout before the two features are enabled.
        initRefreshView();
        enableLoadMore(true);
        enableRefresh(true);
    }

    @Override
    public View viewBindRootView() {
        mRootBinding = FragmentPrizeHistoryLayoutBinding.inflate(getLayoutInflater());
        return mRootBinding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void bindEvent() {
        mViewModel.mem_qiupiao_change_qiuzhan_history_result.observe(this, new Observer<ApiResult<PrizeHistoryPage>>() {
            @Override
            public void onChanged(ApiResult<PrizeHistoryPage> memberHistoryApiResult) {
                // Every result, whether it succeeds, fails or throws, first stops the loading
                // views and both refresh animations, so none of them keeps spinning.
                hideDialogLoading();
                hidePageLoading();
                mRootBinding.smartRefreshLayout.finishRefresh();
                mRootBinding.smartRefreshLayout.finishLoadMore();
                try{
                    PrizeHistoryPage historyData = memberHistoryApiResult.getData();
                    if (memberHistoryApiResult.isSuccess()&&historyData!=null){
                        int totalPages  =historyData.getTotalPages();
                        // On the last page the footer switches to no-more-data. For example, page
                        // 3 of 3 stops loading more, while page 2 of 3 does not.
                        if (totalPages==page){
                            mRootBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        List<PrizeHistoryPage.Record> mHistoryBeans = historyData.getRecords();
                        if (mHistoryBeans!=null&&mHistoryBeans.size()>0){
                            if (isResfresh){
                                // A refresh clears the old rows and replaces them with page 1; a
                                // load-more appends its rows after the existing ones.
                                adapter.getData().clear();
                                adapter.setNewData(mHistoryBeans);
                            }else {
                                adapter.addData(mHistoryBeans);
                            }
                        }else {
                            // An empty page turns off load-more. A first page shows the empty
                            // state; a later page keeps the rows shown and takes its page back.
                            mRootBinding.smartRefreshLayout.setEnableLoadMore(false);
                            if (isResfresh) {
                                showPageEmpty();
                            } else {
                                page--;
                            }
                        }
                    }else {
                        // A failed call or null data is treated like an empty page. For example,
                        // if load-more for page 3 fails, page goes back to 2.
                        mRootBinding.smartRefreshLayout.setEnableLoadMore(false);
                        if (isResfresh) {
                            showPageEmpty();
                        } else {
                            page--;
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initData() {
        showPageLoading();
        // isResfresh starts as true, so this first page replaces the rows.
        page=1;
        mViewModel.qiupiaoChangeQiuZhuanHistory(1);
    }

    @Override
    protected void initRefreshView() {
        // Returns the binding's layout, so the listeners are attached only once the view is bound.
        if (this.getSmartRefreshLayout() != null) {
            this.getSmartRefreshLayout().setRefreshHeader(this.getRefreshHeader());
            this.getSmartRefreshLayout().setRefreshFooter(this.getRefreshFooter());
            this.getSmartRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    PrizeRedemtionHistoryFragment.this.onRefreshData();
                }
            });
            this.getSmartRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    PrizeRedemtionHistoryFragment.this.onLoadMoreData();
                }
            });
        }
    }
    public static PrizeRedemtionHistoryFragment newInstance(String param1) {
        Bundle args = new Bundle();
        PrizeRedemtionHistoryFragment fragment = new PrizeRedemtionHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void onLoadMoreData() {
        // The flag and page are set before the request because the observer reads both when the
        // result arrives.
        isResfresh=false;
        page=page+1;
        mViewModel.qiupiaoChangeQiuZhuanHistory(page);
    }

    @Override
    protected void onRefreshData() {
        isResfresh=true;
        page=1;
        // Undoes the earlier setEnableLoadMore(false) and finishLoadMoreWithNoMoreData, so paging
        // can start again from page 1.
        mRootBinding.smartRefreshLayout.setEnableLoadMore(true);
        mRootBinding.smartRefreshLayout.resetNoMoreData();
        mViewModel.qiupiaoChangeQiuZhuanHistory(1);
    }


    @Override
    public void initVM() {
        mViewModel = getViewModel(MemberVM.class);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Passes the binding's views to the base class, which uses them for the empty and loading
        // states and for refresh handling.
        return mRootBinding.placeholderView;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return mRootBinding.smartRefreshLayout;
    }

}
