/*
 * Concrete DataSubTotalVM whose load requests subtotals for the current playerId with the fixed
 * argument "2", then publishes the list or an error to dataSubTotalData.
 */
package com.yb.ballworld.information.ui.profile.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belnevio.sports.SubTotal;
import com.yb.ballworld.common.callback.DataCallback;

import java.util.List;

public class DataCupVM extends DataSubTotalVM{
    public DataCupVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadDataSubTotal() {
        http.getSubTotal(playerId, "2", new DataCallback<List<SubTotal>>(this) {

            @Override
            public void onFailed(int code, String message) {
                // A null or empty server message is replaced by a fixed fallback text, so the
                // published error never carries an empty message.
                dataSubTotalData.setError(code, TextUtils.isEmpty(message)?"网络异常，请稍后再试":message);
            }

            @Override
            public void onSuccess(List<SubTotal> datas) {
                dataSubTotalData.setData(datas);
            }
        });
    }
}
