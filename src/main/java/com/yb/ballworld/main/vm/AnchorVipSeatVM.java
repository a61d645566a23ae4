/*
 * Supplies one anchor's VIP seat list to LoadMoreVM paging; anchorId must be set before load runs.
 */
package com.yb.ballworld.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.belnevio.sports.LiveApiClient;
import com.yb.ballworld.baselib.data.live.data.entity.AnchorVipSeat;
import com.yb.ballworld.common.presenter.LoadMoreVM;

public class AnchorVipSeatVM extends LoadMoreVM<AnchorVipSeat> {
    private LiveApiClient httpApi = new LiveApiClient();
    private String anchorId;

    public AnchorVipSeatVM(@NonNull Application application) {
        super(application);
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    @Override
    protected void load() {
        // The paging parameters and the result callback both come from inherited LoadMoreVM
        // helpers.
        httpApi.getVipSeats(anchorId, getParams(), getScopeCallback());
    }
}
