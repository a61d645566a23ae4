/*
 * Loads the hot list in one request and flattens it into typed rows for a two-column grid. It
 * makes one banner row (type 1), then, for the lives and for the matches, a heading row (type 2)
 * followed by card rows (types 3 and 4). There is no load-more, and each refresh replaces all
 * rows.
 */
package com.yb.ballworld.main.ui.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.sports.LiveApiClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yb.ballworld.baselib.data.live.data.entity.HotMatchEntity;
import com.yb.ballworld.baselib.data.live.data.entity.MatchLiveEntity;
import com.yb.ballworld.baselib.data.live.data.entity.RecommendInfo;
import com.yb.ballworld.baselib.data.live.data.itemdata.HotMatchDataItem;
import com.yb.ballworld.baselib.data.live.data.itemdata.JumpLinkItem;
import com.yb.ballworld.common.base.BaseRcvFragment;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.main.R;
import com.yb.ballworld.main.ui.adapter.HotMatchItemQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot list: the banner, then a heading and two columns of cards for the lives and for the
 * matches. A heading's link goes to the top of the list.
 */
public class HotListFragment extends BaseRcvFragment {

    /** The hot list's answer. */
    static class HotList {
        List<RecommendInfo> banners;
        List<MatchLiveEntity> lives;
        List<HotMatchEntity> matches;
    }

    private HotMatchItemQuickAdapter adapter;

    public static HotListFragment newInstance() {
        return new HotListFragment();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Created lazily because requireActivity needs the fragment to be attached, which is not
        // yet true when field initializers run.
        if (adapter == null) {
            adapter = new HotMatchItemQuickAdapter(requireActivity(), new ArrayList<>());
        }
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        GridLayoutManager grid = new GridLayoutManager(getContext(), 2);
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Types 1 and 2 (the banner and the headings) span both columns, while types 3 and
                // 4 (the cards) take one column each, so cards sit two to a row.
                return adapter.getItemViewType(position) <= 2 ? 2 : 1;
            }
        });
        return grid;
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // The hot list comes in one piece, so load-more is switched off after the base class has
        // wired the refresh layout.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void refreshData() {
        new LiveApiClient().getHotList(HotList.class, new ApiCallback<HotList>(this) {
            @Override
            public void onSuccess(HotList data) {
                onDataLoadComplete();
                List<HotMatchDataItem> items = new ArrayList<>();
                items.add(new HotMatchDataItem(1, data.banners, 0));
                add(items, 3, "热门直播", data.lives);
                add(items, 4, "热门比赛", data.matches);
                adapter.setNewData(items);
            }

            @Override
            public void onFailed(int code, String msg) {
                onDataLoadComplete();
                showPageError(msg);
            }
        });
    }

    /** A heading and the cards of a section. */
    private void add(List<HotMatchDataItem> items, int type, String title, List<?> cards) {
        items.add(new HotMatchDataItem(2, new JumpLinkItem(R.drawable.ic_hot_section, title, "顶部",
                v -> recyclerView.scrollToPosition(0)), 0));
        // basePos is the index of the section's first card. With the banner at 0 and the lives'
        // heading at 1, three lives sit at 2 to 4 with basePos 2; the matches' heading then sits
        // at 5 and their cards start at 6 with basePos 6.
        int basePos = items.size();
        for (Object card : cards) {
            items.add(new HotMatchDataItem(type, card, basePos));
        }
    }

    @Override
    protected void loadMoreData() {
    }
}
