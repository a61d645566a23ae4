package com.yb.ballworld.information.ui.community;

import com.belnevio.sports.HttpApi;
import com.belnevio.sports.ResultCallback;

import java.util.Collections;

import io.reactivex.disposables.Disposable;

/** The community's user checks: whether the signed-in user is frozen (may not post). */
public class CommunityRepository extends HttpApi {

    public Disposable checkUserFrozen(ResultCallback<Boolean> callback) {
        return get("/qiutx-news/community/user/frozen", Collections.emptyMap(), Boolean.class, callback);
    }
}
