/*
 * Shows one of five rank boards for the live room, chosen by kind. initVM creates only the view
 * model that kind needs. bindEvent picks that view model's list LiveData and routes every answer
 * to show. refreshData asks the same view model for data, using type for PRICE and ANCHOR or
 * anchorId for the others. Rows render through rowText and actionText, and a row's button follows
 * or unfollows through onItemChildClick.
 */
package com.yb.ballworld.main.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.belnevio.sports.ApiResult;
import com.belnevio.sports.UserManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yb.ballworld.baselib.data.live.data.AnchorContribution;
import com.yb.ballworld.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.yb.ballworld.common.base.BaseRcvFragment;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.main.ui.adapter.PanelRowAdapter;
import com.yb.ballworld.main.vm.AnchorRankRechargeVM;
import com.yb.ballworld.main.vm.AnchorRankVM;
import com.yb.ballworld.main.vm.FansBaseRankVM;
import com.yb.ballworld.main.vm.LiveAnchorContributionVM;

import java.util.ArrayList;
import java.util.List;

/**
 * A rank board of the live room, one of: the fans who gave most (PRICE) or the anchors who received
 * most (ANCHOR, with a follow button) in a period (type), the room anchor's yearly or monthly
 * contributors (YEAR, MONTH, with follow / unfollow), or the room's contributors (ROOM).
 */
public class LiveRankFragment extends BaseRcvFragment {

    /**
     * Values of the kind argument. Any value other than PRICE, ANCHOR or ROOM takes the
     * contribution path, and because only YEAR maps to period 0, it loads as MONTH.
     */
    public static final int PRICE = 0;
    public static final int ANCHOR = 1;
    public static final int YEAR = 2;
    public static final int MONTH = 3;
    public static final int ROOM = 4;

    private final PanelRowAdapter<Object> adapter = new PanelRowAdapter<>(this::rowText, this::actionText);
    private int kind;
    private int type;
    private String anchorId;
    /**
     * Only one of these four is set per instance, matching kind, and the others stay null; each
     * method branches on kind to reach the one that is set.
     */
    private FansBaseRankVM priceVM;
    private AnchorRankRechargeVM anchorVM;
    private AnchorRankVM contributionVM;
    private LiveAnchorContributionVM roomVM;

    /** anchorId: the room's anchor (YEAR, MONTH, ROOM); type: the period (PRICE, ANCHOR). */
    public static LiveRankFragment newInstance(int kind, String anchorId, int type) {
        LiveRankFragment fragment = new LiveRankFragment();
        Bundle args = new Bundle();
        args.putInt("kind", kind);
        args.putString("anchorId", anchorId);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initVM() {
        kind = requireArguments().getInt("kind");
        type = requireArguments().getInt("type");
        anchorId = requireArguments().getString("anchorId");
        if (kind == PRICE) {
            priceVM = getViewModel(FansBaseRankVM.class);
        } else if (kind == ANCHOR) {
            anchorVM = getViewModel(AnchorRankRechargeVM.class);
        } else if (kind == ROOM) {
            roomVM = getViewModel(LiveAnchorContributionVM.class);
        } else {
            contributionVM = getViewModel(AnchorRankVM.class);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bindEvent() {
        super.bindEvent();
        refreshLayout.setEnableLoadMore(false);
        // The four sources hold lists of different element types. The wildcard type joins them,
        // and the unchecked cast lets show take any of them as List<Object>.
        LiveDataWrap<? extends List<?>> board = kind == PRICE ? priceVM.rankList : kind == ANCHOR ? anchorVM.rankList
                : kind == ROOM ? roomVM.getAnchorContribution() : contributionVM.getAnchorContribution();
        ((LiveDataWrap<List<Object>>) board).observe(this, this::show);
    }

    private void show(ApiResult<List<Object>> result) {
        onDataLoadComplete();
        // After a failure or an empty (or null) list the adapter keeps its previous rows; only a
        // non-empty list replaces them.
        if (!result.isSuccess()) {
            showPageError(result.getErrorMsg());
        } else if (result.getData() == null || result.getData().isEmpty()) {
            showPageEmpty();
        } else {
            adapter.setNewData(new ArrayList<>(result.getData()));
        }
    }

    /**
     * Ranks come from the row position plus one, so position 0 gives "1. " followed by the name.
     */
    private String rowText(Object row, int position) {
        if (row instanceof AnchorRankBean) {
            AnchorRankBean bean = (AnchorRankBean) row;
            // a padding row has no user: its name only
            return (position + 1) + ". " + bean.getName() + (bean.getUserId() == null ? "" : "  " + bean.getValue());
        }
        // Any row that is not an AnchorRankBean is read as an AnchorContribution.
        AnchorContribution contribution = (AnchorContribution) row;
        // A contribution with no nickname is an empty seat and shows only its rank and a
        // placeholder text.
        if (contribution.getNickname() == null) {
            return (position + 1) + ". 虚位以待";
        }
        // A null contribution value prints as nothing rather than as "null".
        return (position + 1) + ". " + contribution.getNickname() + "  " + (contribution.getContribution() == null ? "" : contribution.getContribution());
    }

    /** The follow button: on a ranked anchor or a yearly/monthly contributor who is not the user. */
    private String actionText(Object row, int position) {
        if (kind == ANCHOR) {
            String userId = ((AnchorRankBean) row).getUserId();
            // The button is left off when the row has no user, or when isSelf judges it to be the
            // signed-in user.
            return userId == null || anchorVM.isSelf(userId) ? null : "关注";
        }
        if (kind == YEAR || kind == MONTH) {
            AnchorContribution contribution = (AnchorContribution) row;
            // The signed-in id is compared as a string, so user 42 gets no button on a row whose
            // userId is "42". Other rows show the followed text when isFollow is true and the
            // follow text otherwise.
            return contribution.getNickname() == null || String.valueOf(UserManager.getUserId()).equals(contribution.getUserId())
                    ? null : contribution.isFollow() ? "已关注" : "关注";
        }
        return null;
    }

    @Override
    protected void refreshData() {
        if (kind == PRICE) {
            priceVM.getAnchorRank(type);
        } else if (kind == ANCHOR) {
            anchorVM.getAnchorRank(type);
        } else if (kind == ROOM) {
            roomVM.loadAnchorContribution(anchorId);
        } else {
            // YEAR asks for period 0 and MONTH for period 1.
            contributionVM.loadAnchorContribution(anchorId, kind == YEAR ? 0 : 1);
        }
    }

    @Override
    protected void loadMoreData() {
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter clickedAdapter, View view, int position) {
        Object row = adapter.getItem(position);
        if (kind == ANCHOR) {
            // On the anchor board the follow goes through anchorVM with no callback here, so this
            // fragment does not change the row afterwards.
            anchorVM.follow(((AnchorRankBean) row).getUserId());
            return;
        }
        AnchorContribution contribution = (AnchorContribution) row;
        // A single callback serves both branches: on success it flips the row's flag and redraws
        // only that row, so the next tap does the opposite action.
        ApiCallback<Object> done = new ApiCallback<Object>(this) {
            @Override
            public void onSuccess(Object data) {
                contribution.setFollow(!contribution.isFollow());
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onFailed(int code, String msg) {
                showToastMsgShort(msg);
            }
        };
        // The row's current flag decides the call: a followed contributor is unfollowed and any
        // other is followed.
        if (contribution.isFollow()) {
            contributionVM.cancelFollow(contribution.getUserId(), done);
        } else {
            contributionVM.follow(contribution.getUserId(), done);
        }
    }
}
