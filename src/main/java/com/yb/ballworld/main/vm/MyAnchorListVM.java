/*
 * Loads the followed anchors into anchorList and sends follow and unfollow answers to
 * attentionResult. Each request is passed to onScopeStart and reports through a callback built by
 * into. That callback writes either the data or the error code and message into its target
 * LiveDataWrap. The getters expose both wrappers as read-only LiveData.
 */
package com.yb.ballworld.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.belnevio.sports.ApiResult;
import com.belnevio.sports.LiveApiClient;
import com.yb.ballworld.baselib.data.live.data.entity.AttentionEntity;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.DataCallback;
import com.yb.ballworld.common.livedata.LiveDataWrap;

import java.util.List;

/**
 * The anchors a user follows, and following or unfollowing one of them (the answer's message goes
 * to attentionResult, for both).
 */
public class MyAnchorListVM extends BaseViewModel {

    private final LiveApiClient api = new LiveApiClient();
    private final LiveDataWrap<List<AttentionEntity>> anchorList = new LiveDataWrap<>();
    private final LiveDataWrap<String> attentionResult = new LiveDataWrap<>();

    public MyAnchorListVM(@NonNull Application application) {
        super(application);
    }

    public LiveData<ApiResult<List<AttentionEntity>>> getAnchorList() {
        return anchorList;
    }

    public LiveData<ApiResult<String>> attentionResult() {
        return attentionResult;
    }

    public void loadAnchorList(Long uid) {
        onScopeStart(api.getFollowedAnchors(uid, into(anchorList)));
    }

    public void deleteAttention(Long uid, String anchorUserId) {
        // Unfollow and follow share attentionResult, so an observer cannot tell which call a given
        // message came from.
        onScopeStart(api.cancelFollowUser(anchorUserId, into(attentionResult)));
    }

    public void attention(Long uid, String anchorUserId) {
        onScopeStart(api.followUser(anchorUserId, into(attentionResult)));
    }

    /**
     * One generic callback serves all three requests: success stores the data and failure stores
     * the code and message, both in the same wrapper.
     */
    private <T> DataCallback<T> into(LiveDataWrap<T> target) {
        return new DataCallback<T>(this) {
            @Override
            public void onSuccess(T data) {
                target.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                target.setError(code, msg);
            }
        };
    }
}
