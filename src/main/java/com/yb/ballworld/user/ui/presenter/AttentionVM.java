/*
 * A paged view model for a follow list. On every load it merges the filter set through setParams
 * into the base paging parameters. It also sends follow and unfollow requests, whose results go
 * straight to the caller's callback rather than through LiveData.
 */
package com.yb.ballworld.user.ui.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.belnevio.sports.AttentionUser;
import com.belnevio.sports.ResultCallback;
import com.yb.ballworld.common.presenter.LoadMoreVM;
import com.yb.ballworld.user.data.UserHttpApi;

import java.util.HashMap;
import java.util.Map;

public class AttentionVM extends LoadMoreVM<AttentionUser> {
    private Map<String, String> map = new HashMap<>();
    private UserHttpApi userHttpApi = new UserHttpApi();

    public AttentionVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {
        Map<String, String> params = getParams();
        // putAll runs after the base parameters are fetched, so a filter key that matches a base
        // key overrides it. Without an earlier setParams call, only the base parameters are sent.
        params.putAll(map);
        onScopeStart(userHttpApi.getAttentionList(params, getScopeCallback()));
    }

    /**
     * Each call overwrites both keys, so the latest type and userId apply to the next load.
     */
    public void setParams(int type, String userId) {
        map.put("focusUserId", userId);
        map.put("type", String.valueOf(type));
    }

    /**
     * @param userId 用户的id
     * @param follow true 点击关注false 取消关注
     */
    public void attentionAction(String userId, boolean follow, ResultCallback callback) {
        if (follow) {
            onScopeStart(userHttpApi.follow(userId, callback));
        } else {
            onScopeStart(userHttpApi.unfollow(userId, callback));
        }
    }
}
