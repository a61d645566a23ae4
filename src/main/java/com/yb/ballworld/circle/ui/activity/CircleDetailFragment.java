/*
 * Lists the posts of one circle, loaded by CircleVM. The starting sort setting comes from the
 * fragment arguments. After that, the activity changes it only through the event bus, and each
 * change triggers a refresh. Refresh results replace the list, load-more results append to it, and
 * every post is marked with view type 2. A post arriving on the "key_author_replay_tie" event is
 * cloned and placed at the top. The activity's app bar state turns pull-to-refresh on only while
 * the header is fully expanded.
 */
package com.yb.ballworld.circle.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.belnevio.sports.CircleSortParams;
import com.belnevio.sports.MainThreadCallback;
import com.belnevio.sports.NetworkUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.circle.model.presenter.CircleVM;
import com.yb.ballworld.circle.ui.widget.AppBarStateChangeListener;
import com.yb.ballworld.information.data.CommunityPost;
import com.yb.ballworld.information.ui.community.CommunityHotAdapter;
import com.yb.ballworld.information.ui.community.view.CommunityBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子详情不同类型帖子列表
 */
public class CircleDetailFragment extends CommunityBaseFragment {

    private CircleVM circleVM;

    private boolean initLoad = true;

    /**
     * initData replaces this when arguments exist. After that, each sort event overwrites its
     * fields in place.
     */
    private CircleSortParams circleSortBean = new CircleSortParams(-1, "0", "0");

    public CircleDetailFragment() {
    }

    public static CircleDetailFragment newInstance(CircleSortParams circleSortBean) {
        CircleDetailFragment fragment = new CircleDetailFragment();
        Bundle args = new Bundle();
        // Stored in the arguments so the sort setting is still there when the fragment is
        // recreated.
        args.putSerializable("circleSortBean", circleSortBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CommunityHotAdapter getAdapter() {
        return new CommunityHotAdapter(new ArrayList<>());
    }

    @Override
    protected void initBusObserver() {
        super.initBusObserver();

        LiveEventBus.get("key_author_replay_tie", CommunityPost.class)
                .observe(this, post -> {
                    if (post == null || mAdapter == null) {
                        return;
                    }
                    // The adapter is only touched inside this main-thread callback, and a null
                    // clone is ignored.
                    CommunityPost.clone(post, new MainThreadCallback<CommunityPost>() {
                        @Override
                        public void onMainThread(@Nullable CommunityPost target) {
                            if (target == null) {
                                return;
                            }
                            target.setItemViewType(2);

                            // If the list has items, the post is inserted at index 0 and the list
                            // redrawn. If it is empty, the loading view is hidden and the post
                            // becomes the only item.
                            int addIndex = (mAdapter.getData() != null
                                    && mAdapter.getData().size() > 0) ? 0 : -1;
                            if (addIndex > -1) {
                                mAdapter.addData(addIndex, target);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                hidePageLoading();
                                mAdapter.addData(target);
                            }
                        }
                    });
                });

        LiveEventBus.get("KEY_COMMUNITY_CIRCLE_SORT", CircleSortParams.class)
                .observe(this, bean -> {
                    // Copies the fields into the existing object instead of replacing it, then
                    // refreshes with them.
                    circleSortBean.setCircleId(bean.getCircleId());
                    circleSortBean.setRecommendStatus(bean.getRecommendStatus());
                    circleSortBean.setSort(bean.getSort());
                    refresh();
                });

        LiveEventBus.get("KEY_CIRCLE_ACTIVITY_APP_BAR_STATE", AppBarStateChangeListener.State.class)
                .observe(this, state -> {
                    setEnableRefresh(state == AppBarStateChangeListener.State.EXPANDED);
                });
        LiveEventBus.get("KEY_CIRCLE_TAB_SELECT_EVENT", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer position) {
                        // Events are ignored while this fragment is hidden or before the list view
                        // exists.
                        if (!isVisible || mListView == null) {
                            return;
                        }
                        try {
                            mListView.scrollToPosition(0);
                            mLayoutRefresh.autoRefresh();
                        } catch (Exception e) {
                            //捕捉异常处理
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // The arguments are read before super.initData, so circleSortBean is set before the base
        // class's data setup runs.
        if (bundle != null) {
            circleSortBean = (CircleSortParams) bundle.getSerializable("circleSortBean");
        }
        super.initData();
    }

    @Override
    public void initDataObserver() {
        // A success with at least one post shows the list and turns load-more on. A success with
        // no posts, a code of Integer.MIN_VALUE, or a failure while the network is up clears the
        // list and shows the empty page. A failure with no network shows the error page and keeps
        // the current list.
        circleVM.refreshData.observe(this, result -> {
            onDataLoadComplete();
            if (result == null) {
                return;
            }
            if (result.isSuccess()) {
                List<CommunityPost> posts = result.getData();
                circleVM.ifShowCircleJc(posts);
                int postSize = posts.size();
                for (int index = 0; index < postSize; index++) {
                    posts.get(index).setItemViewType(2);
                }
                mAdapter.replaceData(posts);
                boolean enable = mAdapter.getData() != null && mAdapter.getData().size() > 0;
                setEnableLoadMore(enable);
                if (enable) {
                    return;
                }
            } else if (result.getCode() == Integer.MIN_VALUE) {
                mAdapter.setNewData(new ArrayList<>());
                setEnableLoadMore(false);
            } else {
                if (!NetworkUtils.isNetworkAvailable()) {
                    showPageError(result.getErrorMsg());
                    return;
                } else {
                    mAdapter.setNewData(new ArrayList<>());
                    setEnableLoadMore(false);
                }
            }
            showPageEmpty();
        });

        // A non-empty success appends the posts. A code of Integer.MAX_VALUE marks that no more
        // data is left. Any other result, including an empty success, changes nothing here beyond
        // onDataLoadComplete.
        circleVM.loadMoreData.observe(this, result -> {
            onDataLoadComplete();
            if (result == null) {
                return;
            }
            if (result.isSuccess()) {
                List<CommunityPost> posts = result.getData();
                if (posts != null && posts.size() > 0) {
                    circleVM.ifShowCircleJc(posts);
                    int postSize = posts.size();
                    for (int index = 0; index < postSize; index++) {
                        posts.get(index).setItemViewType(2);
                    }
                    // With no backing list yet, the posts become the list. Otherwise they are
                    // appended in place and the whole list is redrawn.
                    if (mAdapter.getData() == null) {
                        mAdapter.replaceData(posts);
                    } else {
                        mAdapter.getData().addAll(posts);
                        mAdapter.notifyDataSetChanged();
                    }
                    return;
                }
            } else if (result.getCode() == Integer.MAX_VALUE) {
                finishLoadMoreWithNoMoreData();
            }
        });
    }

    @Override
    protected void initVM() {
        super.initVM();
        circleVM = getViewModel(CircleVM.class);
    }

    @Override
    public void loadMore() {
        // Both loadMore and refresh turn the cache off, so each request asks for fresh data.
        circleVM.setFromCache(false);
        circleVM.loadMore();
    }

    @Override
    public void refresh() {
        // The sort setting is pushed into the view model before every refresh, because
        // CircleVM.load reads it from there.
        circleVM.setLoadParams(circleSortBean);
        circleVM.setFromCache(false);
        circleVM.refresh();
        if (initLoad) {
            initLoad = false;
        }
    }
}
