/*
 * Shows one of three record lists in a single RecyclerView and swaps its adapter when the tab
 * changes. Recharge and exchange pages come from two separate RechargeVM instances and reach show
 * through their LiveData. Ball-ticket pages are fetched here through UserHttpApi and wrapped in an
 * ApiResult with the same REFRESH, NODATA and NOMORE codes, so show handles all three lists the
 * same way. Control runs from selectTab to reload to load, then to the view model or loadTickets,
 * and ends in show. bindEvent reads the view models and initData uses the views, so initVM and
 * initView must run before them.
 */
package com.yb.ballworld.user.ui.account.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.sports.ApiResult;
import com.belnevio.sports.BallTicketResponse;
import com.belnevio.sports.ResultCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.base.SystemBarActivity;
import com.yb.ballworld.common.widget.CommonTitleBar;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.adapter.RechargeListAdapter;
import com.yb.ballworld.user.adapter.RechargeQzListAdapter;
import com.yb.ballworld.user.adapter.SpendListAdapter;
import com.yb.ballworld.user.data.UserHttpApi;
import com.yb.ballworld.user.ui.presenter.RechargeVM;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Recharge and spending records: recharges, diamond exchanges (with a month filter) and ball-ticket
 * transactions, each a paged list with pull-to-refresh and load-more. Opened from the "My" tab and
 * from the wallet; the int picks the first tab.
 */
public class RechargeConsumptionActivity extends SystemBarActivity {

    /**
     * Tab indices, matching the positions in tabs and the values of the "tab" extra. selectTab
     * ignores any other value, so an out-of-range extra leaves no tab chosen and nothing loaded.
     */
    public static final int TAB_RECHARGE = 0;
    public static final int TAB_EXCHANGE = 1;
    public static final int TAB_TICKET = 2;
    /**
     * Page size sent with each ball-ticket request; only loadTickets uses it.
     */
    private static final int PAGE_SIZE = 15;

    private CommonTitleBar commonTitleBar;
    /**
     * Tab labels in TAB_ order, so tabs[i] is the label for tab i.
     */
    private TextView[] tabs;
    private Spinner spMonth;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholder;
    // one view model per list, so the two lists keep their own pages and filters
    private RechargeVM rechargeVM;
    private RechargeVM exchangeVM;
    /**
     * Each adapter lives for the whole activity. selectTab only changes which one the RecyclerView
     * shows, and show ignores results meant for the others.
     */
    private final RechargeListAdapter rechargeAdapter = new RechargeListAdapter(new ArrayList<>());
    private final RechargeQzListAdapter exchangeAdapter = new RechargeQzListAdapter(new ArrayList<>());
    private final SpendListAdapter ticketAdapter = new SpendListAdapter(new ArrayList<>());
    private final UserHttpApi userHttpApi = new UserHttpApi();
    /**
     * Runs parallel to the spinner labels. Position 0 is {0, 0} for all months, and position k is
     * {year, month} for k - 1 months before the current one, with month running from 1 to 12.
     */
    private final List<int[]> months = new ArrayList<>();
    /** The month of the exchange rows shown, as a position in the spinner. */
    private int loadedMonth;
    /**
     * -1 means no tab has been chosen yet, so the first selectTab call is not mistaken for a
     * repeat tap and does load.
     */
    private int tab = -1;
    /**
     * The last ticket page that returned rows; load-more asks for the page after it.
     */
    private int ticketPage = 1;

    /**
     * Puts fromWallet and the first tab as extras. initData reads "tab" and defaults to
     * TAB_RECHARGE when it is missing.
     */
    public static void goActivity(Context context, boolean fromWallet, int tab) {
        Intent intent = new Intent(context, RechargeConsumptionActivity.class);
        intent.putExtra("fromWallet", fromWallet);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tools_activity_recharge_consumption;
    }

    @Override
    protected void initVM() {
        // The distinct keys are what make provider.get return two instances of the same class;
        // with the default key, both fields would hold the same object.
        ViewModelProvider provider = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()));
        rechargeVM = provider.get("recharge", RechargeVM.class);
        exchangeVM = provider.get("exchange", RechargeVM.class);
    }

    @Override
    protected void initView() {
        commonTitleBar = findView(R.id.commonTitleBar);
        commonTitleBar.setCenterTitle(getString(R.string.user_recharge_consumption_title));
        tabs = new TextView[]{findView(R.id.tv_tab_recharge), findView(R.id.tv_tab_exchange), findView(R.id.tv_tab_ticket)};
        spMonth = findView(R.id.sp_month);
        refreshLayout = findView(R.id.refresh_layout);
        recyclerView = findView(R.id.recyclerView);
        placeholder = findView(R.id.placeholder);
        List<String> labels = new ArrayList<>();
        labels.add(getString(R.string.tools_all_months));
        months.add(new int[]{0, 0});
        // Calendar.MONTH counts from 0, hence the + 1. Adding -1 month on each pass steps back one
        // month and rolls the year back at January. For month 3 of year Y, the labels read Y-03,
        // Y-02, Y-01, then (Y-1)-12, and so on for twelve months.
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 12; i++) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            months.add(new int[]{year, month});
            labels.add(year + "-" + (month < 10 ? "0" : "") + month);
            calendar.add(Calendar.MONTH, -1);
        }
        // Because the labels and months are built in the same order, a spinner position indexes
        // months directly.
        spMonth.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, labels));
    }

    @Override
    protected void bindEvent() {
        for (int i = 0; i < tabs.length; i++) {
            // Copied on each pass so that each lambda captures its own index.
            final int index = i;
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        // Only the exchange tab reacts to the month; on the other tabs the spinner is hidden.
        spMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // the spinner also reports its first selection: only a new month reloads
                if (tab == TAB_EXCHANGE && position != loadedMonth) {
                    reload();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Pull-to-refresh starts again from the first page, and load-more asks for the next page.
        refreshLayout.setOnRefreshListener(layout -> load(true));
        refreshLayout.setOnLoadMoreListener(layout -> load(false));
        // Retry from the error page goes through reload, so it also shows the loader and clears
        // the no-more state.
        placeholder.setPageErrorRetryListener(v -> reload());
        // the rows' copy buttons put the order number on the clipboard
        rechargeAdapter.setOnItemChildClickListener((adapter, view, position) -> copy(rechargeAdapter.getItem(position).getOrderNo()));
        exchangeAdapter.setOnItemChildClickListener((adapter, view, position) -> copy(exchangeAdapter.getItem(position).getOrderNo()));
        // The results of both view models go to show with their own adapter, and show decides
        // whether they still apply.
        rechargeVM.rechargeData.observe(this, result -> show(result, rechargeAdapter));
        exchangeVM.qzWithdrawLd.observe(this, result -> show(result, exchangeAdapter));
    }

    @Override
    protected void initData() {
        selectTab(getIntent().getIntExtra("tab", TAB_RECHARGE));
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Exposes the layout's placeholder view through the base class's accessor.
        return placeholder;
    }

    private void copy(String orderNo) {
        // Copies the number under the clip label "orderNo" and confirms with a short toast.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("orderNo", orderNo));
        showToastMsgShort(getString(R.string.tools_copied));
    }

    private void selectTab(int index) {
        // Rejects indices outside TAB_RECHARGE..TAB_TICKET and a tap on the tab already shown, so
        // that tap does not reload.
        if (index < TAB_RECHARGE || index > TAB_TICKET || index == tab) {
            return;
        }
        // tab is set before reload because load dispatches on it.
        tab = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.colo_67B6FF : R.color.grey_99));
        }
        spMonth.setVisibility(index == TAB_EXCHANGE ? View.VISIBLE : View.GONE);
        // The adapter is swapped before loading so that results for this tab pass show's adapter
        // check.
        recyclerView.setAdapter(index == TAB_RECHARGE ? rechargeAdapter : index == TAB_EXCHANGE ? exchangeAdapter : ticketAdapter);
        reload();
    }

    private void reload() {
        showPageLoading();
        // another tab or month starts over: the last list's "no more data" no longer holds
        refreshLayout.resetNoMoreData();
        load(true);
    }

    private void load(boolean reset) {
        if (tab == TAB_RECHARGE) {
            rechargeVM.getRechargeList(reset);
        } else if (tab == TAB_EXCHANGE) {
            // getSelectedItemPosition returns -1 while nothing is selected, and max turns that
            // into 0, which means all months. Recording the position here lets the spinner
            // listener skip a selection of the month already loaded. Position 1 sends the current
            // {year, month}, and position 0 sends {0, 0}.
            loadedMonth = Math.max(spMonth.getSelectedItemPosition(), 0);
            int[] month = months.get(loadedMonth);
            exchangeVM.getWithdrawList(reset, month[0], month[1]);
        } else {
            loadTickets(reset);
        }
    }

    /** A page of a record list: the first page replaces the rows, later pages add to them. */
    private <T> void show(ApiResult<List<T>> result, BaseQuickAdapter<T, ?> adapter) {
        // Both indicators and the page loader are stopped on every result, stale or not, so none
        // of them keeps spinning.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hidePageLoading();
        // A result for an adapter that is no longer on screen, such as a late recharge page after
        // switching to tickets, is dropped here.
        if (result == null || recyclerView.getAdapter() != adapter) {
            return;
        }
        if (result.isSuccess()) {
            if (result.getCode() == RechargeVM.REFRESH) {
                // The adapter keeps the list it is given and addData grows it, so the copy keeps
                // later pages out of the result's own list.
                adapter.setNewData(new ArrayList<>(result.getData()));
            } else {
                adapter.addData(result.getData());
            }
        } else if (result.getCode() == RechargeVM.NODATA) {
            adapter.setNewData(new ArrayList<>());
            showPageEmpty(result.getErrorMsg());
        } else if (result.getCode() == RechargeVM.NOMORE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else if (adapter.getData().isEmpty()) {
            showPageError(result.getErrorMsg());
        } else {
            showToastMsgShort(result.getErrorMsg());
        }
    }

    private void loadTickets(boolean reset) {
        // A reset asks for page 1, and load-more asks for ticketPage + 1. After pages 1 and 2,
        // load-more requests page 3; if page 3 is empty, ticketPage stays 2, so the next attempt
        // asks for page 3 again.
        int page = reset ? 1 : ticketPage + 1;
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        userHttpApi.getBallTicketList(params, new ResultCallback<BallTicketResponse>() {
            @Override
            public void onSuccess(BallTicketResponse data) {
                ApiResult<List<BallTicketResponse.Item>> result = new ApiResult<>();
                List<BallTicketResponse.Item> list = data == null ? null : data.getList();
                if (list != null && !list.isEmpty()) {
                    // Advanced only when rows come back, so an empty or failed page is requested
                    // again next time.
                    ticketPage = page;
                    result.setData(list);
                    // Only the first page is marked REFRESH; later pages keep the default code, so
                    // show appends them.
                    if (reset) {
                        result.setCode(RechargeVM.REFRESH);
                    }
                } else {
                    // An empty first page means no data and an empty later page means no more,
                    // both with an empty message.
                    result.setError(reset ? RechargeVM.NODATA : RechargeVM.NOMORE, "");
                }
                show(result, ticketAdapter);
            }

            @Override
            public void onFailed(int code, String msg) {
                ApiResult<List<BallTicketResponse.Item>> result = new ApiResult<>();
                // The server's code and message are passed on unchanged for show to sort.
                result.setError(code, msg);
                show(result, ticketAdapter);
            }

            @Override
            public boolean isActive() {
                // Reports the callback as active until the activity is destroyed.
                return !isDestroyed();
            }
        });
    }
}
