/*
 * RxConsumer that passes values and throwables to RxCallbackHelper along with itself; its onError
 * hands the stored DataCallback and ApiException to MatchHttpApi.handleMatchDetailError.
 */
package com.belnevio.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.callback.DataCallback;

public final class MatchApiDetailErrorConsumer implements RxConsumer {
    public final DataCallback callback;

    public MatchApiDetailErrorConsumer(DataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        RxCallbackHelper.acceptValue(this, obj);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        RxCallbackHelper.acceptError(this, throwable);
    }

    @Override
    public final void onError(ApiException e) {
        MatchHttpApi.handleMatchDetailError(callback, e);
    }
}
