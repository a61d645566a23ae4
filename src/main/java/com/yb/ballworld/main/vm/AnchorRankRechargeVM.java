/*
 * Loads an anchor ranking list for a given type into rankList and pads it with placeholder entries
 * up to ten rows. It also follows a user with toast feedback and checks whether an id belongs to
 * the logged-in user.
 */
package com.yb.ballworld.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belnevio.sports.LiveApiClient;
import com.belnevio.sports.ToastUtils;
import com.belnevio.sports.UserManager;
import com.yb.ballworld.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.DataCallback;
import com.yb.ballworld.common.data.bean.FollowState;
import com.yb.ballworld.common.livedata.LiveDataWrap;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播排行榜
 */
public class AnchorRankRechargeVM extends BaseViewModel {
    private LiveApiClient api = new LiveApiClient();
    public LiveDataWrap<List<AnchorRankBean>> rankList = new LiveDataWrap<>();

    public AnchorRankRechargeVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Pads the list in place to ten entries with placeholder beans. Null becomes a new list of ten
     * placeholders, and a list of 4 gains 6. A list of 12 gives num -2, so the loop is skipped and
     * all 12 are published.
     */
    public void addAnchorRank(List<AnchorRankBean> rank) {
        int num;
        if (rank == null) {
            rank = new ArrayList<>();
        }
        if (rank.isEmpty()) {
            num = 10;
        } else {
            num = 10 - rank.size();
        }
        if (num != 0) {
            for (int i = 0; i < num; i++) {
                rank.add(new AnchorRankBean("虚位以待", "-100"));
            }
        }
        rankList.setData(rank);
    }

    public void getAnchorRank(int type) {
        api.getAnchorRankingList(type, new DataCallback<List<AnchorRankBean>>(this) {
            @Override
            public void onFailed(int code, String message) {
                // The server code is dropped here and -1 is always reported; an empty message is
                // replaced by the default network-failure text.
                rankList.setError(-1, TextUtils.isEmpty(message) ? "网络出了小差，连接失败~" : message);
            }

            @Override
            public void onSuccess(List<AnchorRankBean> data) {
                // Null and empty results both go through addAnchorRank(null), so observers get ten
                // placeholders rather than an error.
                if (null == data || data.isEmpty()) {
                    addAnchorRank(null);
                } else {
                    addAnchorRank(data);
                }
            }
        });
    }

    /**
     * 关注用户
     */
    public void follow(final String userId) {
        api.followUser(userId, new DataCallback(this) {
            @Override
            public void onFailed(int code, String message) {
                ToastUtils.showToast("关注失败");
            }

            @Override
            public void onSuccess(Object data) {
                ToastUtils.showToast("关注成功");
                // After the toast, posts a followed=true change event for this user id.
                FollowState.postFollowChangeEvent(true, userId);
            }
        });
    }

    /**
     * 是否为自己
     */
    public boolean isSelf(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        long userIdSelf = UserManager.getUserId();
        // A stored id of 0 is treated as not logged in, so nothing matches. Otherwise ids compare
        // as decimal strings: own id 42 matches "42" but not "042".
        if (userIdSelf == 0) {
            return false;
        }
        return String.valueOf(userIdSelf).equals(userId);
    }
}
