package com.yb.ballworld.information.ui.community;

import com.belnevio.sports.HttpApi;
import com.yb.ballworld.common.callback.ApiCallback;

import java.util.Collections;

import io.reactivex.disposables.Disposable;

/** The community backend: whether the signed-in user is frozen (may not post or comment). */
public class CommunityHttpApi extends HttpApi {

    public Disposable checkUserFrozen(ApiCallback<Boolean> callback) {
        return get("/community/user/frozen", Collections.emptyMap(), Boolean.class, callback);
    }
}
