/*
 * Lists the current user's betting records, filtered by a day range chosen in switchNum and by a
 * settled or unsettled toggle, with pull-to-refresh, manual load-more and order cancellation.
 * Every query goes through the view model with the range from getRecentDays and the state code "2"
 * for settled or "1" for unsettled. First pages come back on records and later pages on
 * moreRecords. Cancelling sends the tapped record's betting number and reports the outcome inside
 * the loading dialog. finishLoading is the shared step that ends the page, dialog, refresh and
 * load-more indicators.
 */
package com.yb.ballworld.main.ui.fragment;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belnevio.sports.SafeClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yb.ballworld.baselib.data.live.data.entity.BettingInfo;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.base.BaseRefreshFragment;
import com.yb.ballworld.main.R;
import com.yb.ballworld.main.databinding.FragmentGuessRecordBinding;
import com.yb.ballworld.main.ui.adapter.GuessRecordAdapter;
import com.yb.ballworld.main.vm.GuessRecordVM;

import java.util.List;

public class GuessRecordFragment extends BaseRefreshFragment {
    private FragmentGuessRecordBinding binding;
    private GuessRecordAdapter adapter;
    private GuessRecordVM vm;
    /**
     * These labels are both the switch items and the case labels in getRecentDays, so a label
     * change applies to both places at once; a selected name outside the three cases yields the
     * default of 3 days.
     */
    private final String NEAR_3_DAY = "近3天";
    private final String NEAR_7_DAY = "近7天";
    private final String NEAR_1_MONTH = "近一月";

    public static GuessRecordFragment getInstance() {
        return new GuessRecordFragment();
    }

    @Override
    protected void initView() {
        initRefreshView();
        // Load more stays enabled but is not triggered automatically, so a later page is fetched
        // only when the user pulls up at the end of the list.
        enableLoadMore(true);
        enableAutoLoadMore(false);
        showPageLoading();
        binding.switchNum.setItems(NEAR_3_DAY, NEAR_7_DAY, NEAR_1_MONTH);
        binding.switchNum.setOnItemClickListener(position -> {
            showDialogLoading();
            onRefreshData();
        });
        // svSettled and svUnsettled act as a pair: selecting one clears the other and reloads the
        // first page for its state, while a deselect callback does nothing.
        binding.svSettled.addSelectedListener(selected -> {
            if (selected) {
                binding.svUnsettled.setSelected(false);
                showDialogLoading();
                vm.querySettleList(getRecentDays(), "2");
            }
        });
        binding.svUnsettled.addSelectedListener(selected -> {
            if (selected) {
                binding.svSettled.setSelected(false);
                showDialogLoading();
                vm.querySettleList(getRecentDays(), "1");
            }
        });
        // Picks the 3-day range without firing the click listener, then marks settled as the
        // starting state.
        binding.switchNum.setSelectItemNoAction(0);
        binding.svSettled.setSelected(true);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GuessRecordAdapter();
        adapter.setOnCancelOrderListener(v -> {
            // The adapter stores the record in the view's tag_first slot; a tap whose tag is not a
            // BettingInfo is ignored.
            Object tag = v.getTag(R.id.tag_first);
            if (tag instanceof BettingInfo) {
                showDialogLoading("取消订单中");
                BettingInfo bettingInfo = (BettingInfo) tag;
                vm.cancelBetting(bettingInfo.getBettingNo());
            }
        });
        View view = new View(binding.rv.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(1, getResources().getDimensionPixelSize(R.dimen.dp_34)));
        adapter.addFooterView(view);
        binding.rv.setAdapter(adapter);
        binding.placeholder.setPageErrorRetryListener(new SafeClickListener() {
            @Override
            public void onMultiClick(View v) {
                showPageLoading();
                initData();
            }
        });
    }

    @Override
    protected void onLoadMoreData() {
        super.onLoadMoreData();
        boolean haveMore;
        // When queryMoreSettleList returns false, the footer is switched to its no-more-data state
        // right away.
        if (binding.svSettled.isSelected()) {
            haveMore = vm.queryMoreSettleList(getRecentDays(), "2");
        } else {
            haveMore = vm.queryMoreSettleList(getRecentDays(), "1");
        }
        if (!haveMore) {
            getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        initData();
    }

    @Override
    protected void initData() {
        if (binding.svSettled.isSelected()) {
            vm.querySettleList(getRecentDays(), "2");
        } else {
            vm.querySettleList(getRecentDays(), "1");
        }
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return binding.smartRefreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        binding.placeholder.setBackgroundResource(R.color.transparent);
        return binding.placeholder;
    }

    @Override
    protected void bindEvent() {
        vm.records.observe(this, result -> {
            finishLoading();
            // Each first page clears an earlier no-more-data state, so load more works again after
            // a range or state change.
            getSmartRefreshLayout().resetNoMoreData();
            if (result.isSuccess()) {
                List<BettingInfo> data = result.getData().getList();
                if (data == null || data.isEmpty()) {
                    adapter.setNewData(null);
                    showPageEmpty("暂无数据");
                } else {
                    adapter.setNewData(data);
                }
            } else {
                // A failure shows the full error page only when nothing is listed; otherwise the
                // old rows stay and the message appears as a toast.
                if (adapter.getData().isEmpty()) {
                    showPageError(result.getErrorMsg());
                } else {
                    showToast(result.getErrorMsg());
                }
            }
        });
        vm.moreRecords.observe(this, result -> {
            if (result.isSuccess()) {
                List<BettingInfo> data = result.getData().getList();
                // An empty later page ends paging and returns before finishLoading is reached.
                if (data == null || data.isEmpty()) {
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                    return;
                }
                finishLoading();
                adapter.addData(data);
            } else {
                finishLoading();
                showToast(result.getErrorMsg());
            }
        });
        vm.cancelBettingResult.observe(this, result -> {
            try {
                // The result is shown in the loading dialog that is already open: its animation
                // stops, the icon and text switch to success or failure, and finishLoading closes
                // it 1000 ms later. Without a dialog the result is dropped.
                if (getLoadingDialog() == null || getLoadingDialog().get() == null) {
                    return;
                }
                getLoadingDialog().get().stopAnim();
                if (result.isSuccess()) {
                    getLoadingDialog().get().getLoadingIv().setImageResource(R.drawable.success_tip);
                    getLoadingDialog().get().getContentTv().setText("取消成功");
                    getLoadingDialog().get().getContentTv().postDelayed(() -> {
                        finishLoading();
                    }, 1000);
                } else {
                    getLoadingDialog().get().getLoadingIv().setImageResource(R.drawable.fail_tip);
                    getLoadingDialog().get().getContentTv().setText("取消失败");
                    getLoadingDialog().get().getContentTv().postDelayed(() -> {
                        finishLoading();
                    }, 1000);
                }
            } catch (Exception e) {
                Log.e("GuessRecord", "bindEvent: " , e);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initVM() {
        super.initVM();
        vm = getViewModel(GuessRecordVM.class);
        vm.setOwner(this);
    }

    @Override
    public View viewBindRootView() {
        binding = FragmentGuessRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void finishLoading() {
        hidePageLoading();
        hideDialogLoading();
        getSmartRefreshLayout().finishLoadMore();
        getSmartRefreshLayout().finishRefresh();
    }

    /**
     * Maps the selected label to a day count; for example NEAR_7_DAY gives 7 and NEAR_1_MONTH
     * gives 30.
     */
    private int getRecentDays() {
        int days = 3;
        switch (binding.switchNum.getCurrentSelectedName()) {
            case NEAR_3_DAY:
                days = 3;
                break;
            case NEAR_7_DAY:
                days = 7;
                break;
            case NEAR_1_MONTH:
                days = 30;
                break;
        }
        return days;
    }

}
