/*
 * Supplies the fetch step for a paged list of horn items, requesting them with the base class's
 * parameters and delivering results through its scope callback.
 */
package com.yb.ballworld.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.belnevio.sports.LiveApiClient;
import com.yb.ballworld.baselib.data.live.data.itemdata.TheHornItem;
import com.yb.ballworld.common.presenter.LoadMoreVM;

public class HornVM extends LoadMoreVM<TheHornItem> {

    private LiveApiClient httpApi = new LiveApiClient();
    public HornVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {
        httpApi.getHornInfo(getParams(),getScopeCallback());
    }
}
