/*
 * Shows the betting odds for one match in a refreshable list: the view model loads match info and
 * odds, and when its index result arrives the list receives the match info (if any) and either the
 * odds rows or a toast with the error. The match id goes from getInstance into the fragment
 * arguments, and initVM hands those arguments to the view model. The binding is created in
 * viewBindRootView and every other method reads it, so that call has to come first.
 * Pull-to-refresh re-queries only the odds; match info is reloaded only through initData, for
 * example from the error page's retry.
 */
package com.yb.ballworld.main.ui.fragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.base.BaseRefreshFragment;
import com.yb.ballworld.main.R;
import com.yb.ballworld.main.databinding.FragmentGuessBinding;
import com.yb.ballworld.main.databinding.LayoutGuessHeaderBinding;
import com.yb.ballworld.main.ui.adapter.GuessIndexAdapter;
import com.yb.ballworld.main.vm.GuessVM;

public class GuessFragment extends BaseRefreshFragment {
    private FragmentGuessBinding binding;
    private GuessIndexAdapter adapter;
    private GuessVM vm;

    /**
     * Stores matchId under the key "matchId" in the arguments, which initVM passes unchanged to
     * the view model.
     */
    public static GuessFragment getInstance(String matchId) {
        GuessFragment guessFragment = new GuessFragment();
        Bundle arguments = new Bundle();
        arguments.putString("matchId", matchId);
        guessFragment.setArguments(arguments);
        return guessFragment;
    }

    @Override
    protected void initView() {
        initRefreshView();
        enableLoadMore(false);
        adapter = new GuessIndexAdapter();
        // The header layout is attached to the adapter ahead of the data rows, separately from the
        // list set later by setNewData.
        LayoutGuessHeaderBinding headBinding = LayoutGuessHeaderBinding.inflate(getLayoutInflater());
        adapter.addHeaderView(headBinding.getRoot());
        binding.rv.setLayoutManager(new LinearLayoutManager(binding.rv.getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.rv.getContext(), DividerItemDecoration.VERTICAL);
        // A shape drawable with only a size set serves as the divider, so items are separated by a
        // dp_10 tall gap rather than a drawn line.
        GradientDrawable itemDecoration = new GradientDrawable();
        itemDecoration.setSize(1, getResources().getDimensionPixelSize(R.dimen.dp_10));
        dividerItemDecoration.setDrawable(itemDecoration);
        // An empty footer view, 1px wide and dp_34 tall, leaves space below the last item.
        View view = new View(binding.rv.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(1, getResources().getDimensionPixelSize(R.dimen.dp_34)));
        adapter.addFooterView(view);
        binding.rv.addItemDecoration(dividerItemDecoration);
        binding.rv.setAdapter(adapter);
        showPageLoading();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();//接收
    }

    @Override
    protected void initData() {
        showPageLoading();
        vm.loadMatchInfo();
        vm.queryOdds();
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
        binding.placeholder.setPageErrorRetryListener(v -> {
            showPageLoading();
            initData();
        });
        vm.indexResult.observe(this, result -> {
            getSmartRefreshLayout().finishRefresh();
            hidePageLoading();
            // Match info is applied whenever it has already loaded, even when the odds call
            // failed.
            if (vm.matchData.getData() != null) {
                adapter.setMatchInfo(vm.matchData.getData());
            }
            if (result.isSuccess()) {
                adapter.setNewData(result.getData());
            } else {
                showToast(result.getErrorMsg());
            }
        });
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        // Only the odds are fetched again; the indexResult observer ends the refresh when they
        // arrive.
        vm.queryOdds();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initVM() {
        super.initVM();
        vm = getViewModel(GuessVM.class);
        vm.setOwner(this);
        vm.setArguments(getArguments());
    }

    @Override
    public View viewBindRootView() {
        binding = FragmentGuessBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

}
