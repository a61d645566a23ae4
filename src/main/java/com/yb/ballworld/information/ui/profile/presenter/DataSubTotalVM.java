/*
 * Abstract base for the subtotal loaders: it holds the player id, one ProfileHttp client and the
 * LiveDataWrap that subclasses fill when loadDataSubTotal runs.
 */
package com.yb.ballworld.information.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.belnevio.sports.ProfileHttp;
import com.belnevio.sports.SubTotal;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.livedata.LiveDataWrap;

import java.util.List;

abstract public class DataSubTotalVM extends BaseViewModel {
    protected String playerId;
    protected ProfileHttp http = new ProfileHttp();

    public LiveDataWrap<List<SubTotal>> dataSubTotalData = new LiveDataWrap<>();

    public DataSubTotalVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Must be called before loadDataSubTotal, or the request is sent with a null id.
     */
    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    abstract public void loadDataSubTotal();
}
