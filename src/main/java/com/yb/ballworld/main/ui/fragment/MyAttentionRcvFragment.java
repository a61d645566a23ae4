/*
 * Lists the anchors the logged-in user follows and lets each row toggle its follow state. A tap on
 * the follow button sends a follow or unfollow request and remembers the entity in lastToggled.
 * When the view model reports success, that entity's follow flag and fan count are flipped locally
 * and a FollowState event is posted with this fragment's hashCode. Follow changes posted elsewhere
 * are applied to the matching row, while events carrying this fragment's own hashCode are skipped.
 * Without a logged-in user the list shows a login prompt instead of loading.
 */
package com.yb.ballworld.main.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnevio.sports.EventTracker;
import com.belnevio.sports.NetworkUtils;
import com.belnevio.sports.UserManager;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.data.live.data.entity.AttentionEntity;
import com.yb.ballworld.baselib.utils.NumberUtils;
import com.yb.ballworld.common.base.BaseRcvFragment;
import com.yb.ballworld.common.data.bean.FollowState;
import com.yb.ballworld.common.livedata.LiveDataObserver;
import com.yb.ballworld.main.R;
import com.yb.ballworld.main.ui.adapter.LiveFocusAdapter;
import com.yb.ballworld.main.vm.MyAnchorListVM;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionRcvFragment extends BaseRcvFragment {

    /**
     * Created with an empty list at construction, so getAdapter and the follow-change observer can
     * use it before any data arrives.
     */
    private LiveFocusAdapter adapter = new LiveFocusAdapter(new ArrayList<>());
    private MyAnchorListVM mPresenter;
    /**
     * The entity whose follow request is pending; a success result applies to it only while it is
     * still in the adapter's data.
     */
    private AttentionEntity lastToggled;

    public static MyAttentionRcvFragment newInstance() {
        return new MyAttentionRcvFragment();
    }

    @Override
    protected void initVM() {
        super.initVM();
        mPresenter = getViewModel(MyAnchorListVM.class);
    }

    @Override
    protected void loadMoreData() {

    }

    @Override
    protected void refreshData() {
        UserInfo user = UserManager.getUserInfo();
        if (user != null) {
            mPresenter.loadAnchorList(user.getUid());
        } else {
            hidePageLoading();
            showPageEmpty("想知道关注的主播，请先登录");
        }
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        mPresenter.getAnchorList().observe(this, new LiveDataObserver<List<AttentionEntity>>() {
            @Override
            public void onFailed(int code, String message) {
                onDataLoadComplete();
                // A failure counts as an empty list when the code is 200 or the network is up;
                // only a failure while offline shows the error page with its message.
                if (code == 200 || NetworkUtils.isNetworkAvailable()) {
                    showPageEmpty(getString(R.string.app_attention_focus_empty));
                } else {
                    showPageError(message);
                }
            }

            @Override
            public void onSuccess(List<AttentionEntity> list) {
                onDataLoadComplete();
                if (list != null && list.size() > 0) {
                    adapter.setNewData(list);
                } else {
                    showPageEmpty(getString(R.string.app_attention_focus_empty));
                }
            }
        });

        mPresenter.attentionResult().observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailed(int code, String message) {
                hideDialogLoading();
                showToastMsgShort(message);
            }

            @Override
            public void onSuccess(String msg) {
                showToastMsgShort(msg);
                try {
                    hideDialogLoading();
                    List<AttentionEntity> data = adapter.getData();
                    // If a refresh replaced the list since the tap and the entity is no longer
                    // contained, nothing is changed.
                    if (lastToggled != null && data.contains(lastToggled)) {
                        AttentionEntity lastToggled = MyAttentionRcvFragment.this.lastToggled;
                        lastToggled.setFollow(!lastToggled.isFollow());
                        boolean isFollow = lastToggled.isFollow();
                        // The fan count is kept as a string and moved by one: "12" becomes "13"
                        // after a follow and "11" after an unfollow.
                        long fansCount = NumberUtils.toLong(lastToggled.getFansCount());
                        if (isFollow) {
                            fansCount += 1;
                        } else {
                            fansCount -= 1;
                        }
                        lastToggled.setFansCount(String.valueOf(fansCount));
                        adapter.notifyDataSetChanged();
                        // The third argument is this fragment's hashCode, the value the
                        // follow-change observer below compares against to skip events.
                        FollowState.postFollowChangeEvent(lastToggled.isFollow(), lastToggled.getUserId(), MyAttentionRcvFragment.this.hashCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                // Null events, and events whose hashCode equals this fragment's, are ignored.
                if (followState == null || adapter == null || MyAttentionRcvFragment.this.hashCode() == followState.hashCode()) {
                    return;
                }
                List<AttentionEntity> data = adapter.getData();
                if (data == null || data.size() <= 0) {
                    return;
                }
                for (AttentionEntity attentionEntity : data) {
                    if (attentionEntity == null) {
                        continue;
                    }
                    String userId = attentionEntity.getUserId();
                    if (TextUtils.isEmpty(userId) ||
                            !userId.equals(followState.getUserId())) {
                        continue;
                    }
                    // Only the first matching row whose flag differs is updated, with the same
                    // one-step fan count change as a local toggle; a matching row already in that
                    // state is passed over and the search continues.
                    if (followState.isFollow() != attentionEntity.isFollow()) {
                        attentionEntity.setFollow(followState.isFollow());
                        boolean isFollow = attentionEntity.isFollow();
                        long fansCount = NumberUtils.toLong(attentionEntity.getFansCount());
                        if (isFollow) {
                            fansCount += 1;
                        } else {
                            fansCount -= 1;
                        }
                        attentionEntity.setFansCount(String.valueOf(fansCount));
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        });
    }


    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<AttentionEntity> data = ((LiveFocusAdapter) adapter).getData();
        if (data.size() > 0) {
            AttentionEntity entity = data.get(position);
            if (entity != null) {
                String isLive = entity.getIsLive();
                "1".equals(isLive);
            }
        }
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Any exception, such as a position outside the data, is caught and printed, and
            // lastToggled stays as it was.
            AttentionEntity entity = (AttentionEntity) adapter.getData().get(position);
            int id = view.getId();
            if (id == R.id.layout_follow) {//关注
                EventTracker.instance.trackClick();
                // A followed entity is unfollowed, otherwise followed. With no user logged in it
                // returns before lastToggled is set, so an earlier pending entity is kept.
                if (entity.isFollow()) {
                    UserInfo user = UserManager.getUserInfo();
                    if (user != null) {
                        Long uid = user.getUid();
                        showDialogLoading();
                        //取消关注
                        mPresenter.deleteAttention(uid, entity.getUserId());
                    } else {
                        return;
                    }
                } else {
                    UserInfo user = UserManager.getUserInfo();
                    if (user != null) {
                        Long uid = user.getUid();
                        showDialogLoading();
                        //关注
                        mPresenter.attention(uid, entity.getUserId());
                    } else {
                        return;
                    }
                }
                // Set only after a request was sent, so the next success on attentionResult
                // updates this entity.
                lastToggled = entity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
