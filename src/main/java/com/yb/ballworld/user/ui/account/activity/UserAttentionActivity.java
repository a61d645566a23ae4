/*
 * Lists either the users a user follows or that user's fans, depending on the type extra.
 * getIntentData reads type and userId, and initVM hands them to AttentionVM, so getIntentData must
 * run first and both must run before any refresh. Refresh and load-more are requested from the
 * view model. Its first-page and next-page LiveData go to LoadMorePages.showFirst and showMore. A
 * tap on a row's button calls the view model's follow action, and only a success flips that row's
 * flag and redraws the row.
 */
package com.yb.ballworld.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.sports.AttentionUser;
import com.belnevio.sports.ImageLoader;
import com.belnevio.sports.ResultCallback;
import com.belnevio.sports.UserManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.base.LoadMorePages;
import com.yb.ballworld.common.base.SystemBarActivity;
import com.yb.ballworld.common.widget.CommonTitleBar;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.ui.presenter.AttentionVM;

import java.util.ArrayList;

/**
 * A user's follows (type 1) or fans (type 2): a paged list with pull-to-refresh and load-more,
 * where each row's button follows or unfollows that user.
 */
public class UserAttentionActivity extends SystemBarActivity {

    /**
     * Values of the "type" extra. The title shows fans only for TYPE_FANS and any other value gets
     * the follow title, while the raw value still goes to the view model.
     */
    public static final int TYPE_FOLLOW = 1;
    public static final int TYPE_FANS = 2;

    private CommonTitleBar commonTitleBar;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholder;
    private AttentionVM attentionVM;
    private final AttentionAdapter adapter = new AttentionAdapter();
    private int type;
    private String userId;

    /**
     * getIntentData reads back type and userId; index travels as a third int extra.
     */
    public static void goActivity(Context context, int type, int index, String userId) {
        Intent intent = new Intent(context, UserAttentionActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("index", index);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tools_activity_user_attention;
    }

    @Override
    protected void getIntentData() {
        // A missing type falls back to TYPE_FOLLOW.
        type = getIntent().getIntExtra("type", TYPE_FOLLOW);
        userId = getIntent().getStringExtra("userId");
        if (userId == null) {
            // opened by its route, without extras: the signed-in user's list
            userId = String.valueOf(UserManager.getUserId());
        }
    }

    @Override
    protected void initVM() {
        attentionVM = getViewModel(AttentionVM.class);
        // The parameters are set before initData triggers the first refresh.
        attentionVM.setParams(type, userId);
    }

    @Override
    protected void initView() {
        commonTitleBar = findView(R.id.commonTitleBar);
        commonTitleBar.setCenterTitle(getString(type == TYPE_FANS ? R.string.tools_my_fans : R.string.tools_my_follow));
        refreshLayout = findView(R.id.refresh_layout);
        placeholder = findView(R.id.placeholder);
        RecyclerView recyclerView = findView(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindEvent() {
        refreshLayout.setOnRefreshListener(layout -> attentionVM.refresh());
        refreshLayout.setOnLoadMoreListener(layout -> attentionVM.loadMore());
        // Retry reruns initData: the loader first, then a fresh first page.
        placeholder.setPageErrorRetryListener(v -> initData());
        // In convert, only the row's action button is registered as a child view, so this fires
        // for that button alone.
        adapter.setOnItemChildClickListener((attentionAdapter, view, position) -> toggleFollow(adapter.getItem(position), position));
        // First pages and later pages arrive on separate LiveData and go to the matching
        // LoadMorePages helpers.
        attentionVM.refreshData.observe(this, result -> LoadMorePages.showFirst(this, refreshLayout, adapter, result));
        attentionVM.loadMoreData.observe(this, result -> LoadMorePages.showMore(this, refreshLayout, adapter, result));
    }

    @Override
    protected void initData() {
        showPageLoading();
        attentionVM.refresh();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    private void toggleFollow(AttentionUser user, int position) {
        // The request asks for the opposite of the row's current state.
        boolean follow = !user.isAttention();
        attentionVM.attentionAction(user.getUserId(), follow, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The local state changes only after success, and only that row is redrawn so its
                // button text updates; on failure the flag stays as it was and the message is
                // shown in a toast.
                user.setAttention(follow);
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onFailed(int code, String msg) {
                showToastMsgShort(msg);
            }
        });
    }

    /** A row: avatar, nickname, and the follow button showing whether the user is followed. */
    static class AttentionAdapter extends BaseQuickAdapter<AttentionUser, BaseViewHolder> {

        /**
         * Starts with an empty list and the tools_item_attention row layout.
         */
        AttentionAdapter() {
            super(R.layout.tools_item_attention, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, AttentionUser item, int position) {
            // Passes ic_user_default as the default drawable for the avatar.
            ImageLoader.loadImage(mContext, item.getHeadImgUrl(), (ImageView) helper.getView(R.id.iv_attention_head), R.drawable.ic_user_default);
            helper.setText(R.id.tv_attention_name, item.getNickname());
            // The button text follows isAttention: followed or follow.
            helper.setText(R.id.tv_attention_action, mContext.getString(item.isAttention() ? R.string.tools_followed : R.string.tools_follow));
            // Registers the button for the child click listener set in bindEvent.
            helper.addOnClickListener(R.id.tv_attention_action);
        }
    }
}
