/*
 * Fetches the list of circles to choose from through CircleApi and publishes the result on
 * circleList, either the list or the failure code and message, for observers to read.
 */
package com.yb.ballworld.circle.model.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.belnevio.sports.CircleApi;
import com.belnevio.sports.CircleBean;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.DataCallback;
import com.yb.ballworld.common.livedata.LiveDataWrap;

import java.util.List;

public class CircleSelectVM extends BaseViewModel {

    private CircleApi api = new CircleApi();
    public LiveDataWrap<List<CircleBean>> circleList = new LiveDataWrap<>();

    public CircleSelectVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call sends a new request and keeps nothing locally, so every callback overwrites what
     * circleList last held.
     */
    public void getCircleSelectList(){
        api.getSelectList(new DataCallback<List<CircleBean>>(this) {
            @Override
            public void onFailed(int code, String msg) {
                circleList.setError(code, msg);
            }

            @Override
            public void onSuccess(List<CircleBean> data) {
                circleList.setData(data);
            }
        });
    }
}
