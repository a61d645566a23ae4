/*
 * Fetches the top activity list and publishes it as an ApiResult, and decides whether the activity
 * entry for a given type should be hidden. A missing list in a successful response becomes an
 * empty list, so observers only see the error path for real failures.
 */
package com.yb.ballworld.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.belnevio.sports.LiveApiClient;
import com.belnevio.sports.ApiResult;
import com.yb.ballworld.baselib.data.live.data.entity.LiveActivities;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表VM
 */
public class LiveActivitiesVM extends BaseViewModel {

    private LiveApiClient liveHttpApi = new LiveApiClient();
    public MutableLiveData<ApiResult<List<LiveActivities>>> activitiesData = new MutableLiveData<>();

    public LiveActivitiesVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 判断直播间 指定 类型是否需要显示 活动入口
     */
    public boolean enableRemove(List<LiveActivities> activities, String type) {
        // Returns true, meaning hide the entry, when no non-null entry has an activity type equal
        // to type. A null list or an empty type also gives true. For example, types ["1", "2",
        // "1"] with type "1" give a count of 2 and therefore false.
        boolean remove = true;
        int count = 0;
        if (activities != null && !TextUtils.isEmpty(type)) {
            for (LiveActivities liveActivities : activities) {
                if (liveActivities != null && type.equals(liveActivities.getActivityType())) {
                    count = count + 1;
                }
            }
        }

        if (count != 0) {
            remove = false;
        }
        return remove;
    }

    /**
     * 获得活动列表
     */
    public void getActivities() {
        onScopeStart(liveHttpApi.getActivityTop(new DataCallback<List<LiveActivities>>(this) {
            @Override
            public void onFailed(int code, String error) {
                ApiResult<List<LiveActivities>> result = new ApiResult<>();
                result.setError(code, error);
                activitiesData.setValue(result);
            }

            @Override
            public void onSuccess(List<LiveActivities> data) {
                // A null body is published as an empty ArrayList, so observers can read the data
                // without a null check.
                if (data != null) {
                    ApiResult<List<LiveActivities>> result = new ApiResult<>();
                    result.setData(data);
                    activitiesData.setValue(result);
                } else {
                    ApiResult<List<LiveActivities>> result = new ApiResult<>();
                    result.setData(new ArrayList<>());
                    activitiesData.setValue(result);
                }
            }
        }));
    }
}
