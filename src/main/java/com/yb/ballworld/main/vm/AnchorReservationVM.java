/*
 * Pages through an anchor's booked matches for LoadMoreVM and books or cancels a match booking.
 * load uses the anchorId set beforehand and wraps each response in an ApiResult placed in the
 * inherited refreshData.
 */
package com.yb.ballworld.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.belnevio.sports.LiveApiClient;
import com.belnevio.sports.ResultCallback;
import com.belnevio.sports.ApiResult;
import com.yb.ballworld.baselib.data.live.data.entity.AnchorAppointment;
import com.yb.ballworld.common.presenter.LoadMoreVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播预约赛事
 */
public class AnchorReservationVM extends LoadMoreVM<AnchorAppointment> {
    private LiveApiClient httpApi = new LiveApiClient();
    private String anchorId;

    public AnchorReservationVM(@NonNull Application application) {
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
        onScopeStart(httpApi.getAnchorAppointmentList(anchorId, new ResultCallback<List<AnchorAppointment>>() {
            @Override
            public void onSuccess(List<AnchorAppointment> data) {
                // A null list becomes an empty one, so observers see an empty success rather than
                // null data.
                ApiResult result = new ApiResult<>();
                result.setData(null == data ? new ArrayList<>() : data);
                refreshData.setValue(result);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                ApiResult<List<AnchorAppointment>> result = new ApiResult<>();
                // Failures reach observers through the same refreshData as successes and are told
                // apart by the error set on the result.
                result.setError(code, errorMsg);
                refreshData.setValue(result);
            }
        }));
    }

    public void postAppointment(boolean appointment, String matchId, ResultCallback<String> callback) {
        // true means the match is booked now, so a cancel is sent using only the match id. false
        // books the match under the current anchorId.
        onScopeStart(appointment ?
                httpApi.postAppointmentCancel(matchId, callback) :
                httpApi.addMatchAppointment(matchId, anchorId, callback));
    }
}
