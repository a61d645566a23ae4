/*
 * Shows the signed-in user's messages in three tabs, each backed by its own paged view model whose
 * index in lists matches its tab index. initVM has to run before bindEvent, because bindEvent
 * observes every entry of lists. initData then selects tab 0, which starts the first load. The
 * pull-to-refresh, load-more and retry actions all go to lists.get(tab). Each observer passes its
 * results to the single shared adapter only while its own tab is the selected one.
 */
package com.yb.ballworld.user.ui.account.activity;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.sports.MessageData;
import com.belnevio.sports.UserManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.base.LoadMorePages;
import com.yb.ballworld.common.base.SystemBarActivity;
import com.yb.ballworld.common.presenter.LoadMoreVM;
import com.yb.ballworld.common.widget.CommonTitleBar;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.ui.presenter.MyMessageVM;
import com.yb.ballworld.user.ui.presenter.MySystemMessageVM;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The signed-in user's messages by type: system (0), messages (1) and messages about the user
 * (2), each a paged list with pull-to-refresh and load-more.
 */
public class UserMyMessageActivity extends SystemBarActivity {

    private CommonTitleBar commonTitleBar;
    private TextView[] tabs;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholder;
    private final List<LoadMoreVM<MessageData.Item>> lists = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    /**
     * -1 means no tab is selected yet, so the first selectTab(0) does not return early, and
     * observers ignore any result that arrives before it.
     */
    private int tab = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.tools_activity_user_message;
    }

    @Override
    protected void initVM() {
        String userId = String.valueOf(UserManager.getUserId());
        ViewModelProvider provider = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()));
        MySystemMessageVM system = provider.get(MySystemMessageVM.class);
        system.setDataParam(0, userId);
        // The distinct keys are needed because provider.get by class alone would hand back one
        // shared MyMessageVM, and tabs 1 and 2 would then page the same list.
        MyMessageVM message = provider.get("message", MyMessageVM.class);
        message.setDataParam(1, userId);
        MyMessageVM userMessage = provider.get("userMessage", MyMessageVM.class);
        userMessage.setDataParam(2, userId);
        lists.add(system);
        lists.add(message);
        lists.add(userMessage);
    }

    @Override
    protected void initView() {
        commonTitleBar = findView(R.id.commonTitleBar);
        commonTitleBar.setCenterTitle(getString(R.string.tools_my_message));
        tabs = new TextView[]{findView(R.id.tv_tab_system), findView(R.id.tv_tab_message), findView(R.id.tv_tab_user_message)};
        refreshLayout = findView(R.id.refresh_layout);
        placeholder = findView(R.id.placeholder);
        RecyclerView recyclerView = findView(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindEvent() {
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        refreshLayout.setOnRefreshListener(layout -> lists.get(tab).refresh());
        refreshLayout.setOnLoadMoreListener(layout -> lists.get(tab).loadMore());
        placeholder.setPageErrorRetryListener(v -> reload());
        for (int i = 0; i < lists.size(); i++) {
            final int index = i;
            lists.get(i).refreshData.observe(this, result -> {
                // A tab's answer may arrive after the user has switched away; this check keeps it
                // from overwriting the rows of the tab now shown.
                if (index == tab) {
                    LoadMorePages.showFirst(this, refreshLayout, adapter, result);
                }
            });
            lists.get(i).loadMoreData.observe(this, result -> {
                if (index == tab) {
                    LoadMorePages.showMore(this, refreshLayout, adapter, result);
                }
            });
        }
    }

    @Override
    protected void initData() {
        selectTab(0);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    private void selectTab(int index) {
        // Tapping the selected tab again neither clears the list nor reloads it.
        if (index == tab) {
            return;
        }
        tab = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.colo_67B6FF : R.color.grey_99));
        }
        // The rows are cleared before the reload so the old tab's messages do not stay visible
        // under the new tab while it loads.
        adapter.setNewData(new ArrayList<>());
        reload();
    }

    /**
     * Shared by tab changes and the placeholder's error-retry action; it always restarts the
     * selected tab from its first page.
     */
    private void reload() {
        showPageLoading();
        lists.get(tab).refresh();
    }

    /** A row: title, time and content of a message. */
    static class MessageAdapter extends BaseQuickAdapter<MessageData.Item, BaseViewHolder> {

        MessageAdapter() {
            super(R.layout.tools_item_message, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageData.Item item, int position) {
            helper.setText(R.id.tv_message_title, item.getTitle());
            // createTime is passed to Date(long) as epoch milliseconds and formatted in the
            // device's default locale; a new formatter is built for each row.
            helper.setText(R.id.tv_message_time, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(item.getCreateTime())));
            helper.setText(R.id.tv_message_content, item.getContent());
        }
    }
}
