/*
 * Loads the contribution list for a room and exposes it through a single LiveDataWrap, which
 * carries either the list or the error code and message. The field is private and read through its
 * getter.
 */
package com.yb.ballworld.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.belnevio.sports.LiveApiClient;
import com.yb.ballworld.baselib.data.live.data.AnchorContribution;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.DataCallback;
import com.yb.ballworld.common.livedata.LiveDataWrap;

import java.util.List;

/**
 * 主播收到的贡献
 */
public class LiveAnchorContributionVM extends BaseViewModel {

    private LiveApiClient httpApi = new LiveApiClient();
    /**
     * Holds either the last loaded list or the last error, set on the main thread through setData
     * and setError.
     */
    private LiveDataWrap<List<AnchorContribution>> anchorContribution = new LiveDataWrap<>();

    public LiveAnchorContributionVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<List<AnchorContribution>> getAnchorContribution() {
        return anchorContribution;
    }

    /**
     * 加载主播贡献
     */
    public void loadAnchorContribution(String roomId) {
        onScopeStart(httpApi.getAnchorContributions(roomId,
                new DataCallback<List<AnchorContribution>>(this) {
                    @Override
                    public void onFailed(int code, String error) {
                        anchorContribution.setError(code, error);
                    }

                    @Override
                    public void onSuccess(List<AnchorContribution> data) {
                        anchorContribution.setData(data);
                    }
                }));
    }

}
