/*
 * Loads the invite-activity list from the link of the current CommonBannerInfo and exposes it as
 * an ApiResult through listData, and forwards reward-claim requests straight to a caller-supplied
 * callback. setActivities should come before getDataList, since the request address comes from
 * that object.
 */
package com.yb.ballworld.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.belnevio.sports.LiveApiClient;
import com.belnevio.sports.ApiResult;
import com.yb.ballworld.baselib.data.live.CommonBannerInfo;
import com.yb.ballworld.baselib.data.live.data.entity.LiveActivitiesInvite;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.callback.DataCallback;

import java.util.List;

public class LiveActivitiesInviteVM extends BaseViewModel {

    private LiveApiClient liveHttpApi = new LiveApiClient();
    public MutableLiveData<ApiResult<List<LiveActivitiesInvite>>> listData = new MutableLiveData<>();
    /**
     * Starts as an empty CommonBannerInfo until setActivities replaces it.
     */
    private CommonBannerInfo activities = new CommonBannerInfo();

    public LiveActivitiesInviteVM(@NonNull Application application) {
        super(application);
    }

    public CommonBannerInfo getActivities() {
        return activities;
    }

    public void setActivities(CommonBannerInfo activities) {
        this.activities = activities;
    }

    /**
     * 获得邀请活动列表
     *
     */
    public void getDataList() {
        // The request is registered through onScopeStart, unlike the claim call in the
        // registration view model.
        onScopeStart(liveHttpApi.getActivityShareList(activities.getLink(),
                new DataCallback<List<LiveActivitiesInvite>>(this) {
                    @Override
                    public void onFailed(int code, String error) {
                        ApiResult<List<LiveActivitiesInvite>> result = new ApiResult<>();
                        result.setError(code, error);
                        listData.setValue(result);
                    }

                    @Override
                    public void onSuccess(List<LiveActivitiesInvite> data) {
                        // A null or empty list is turned into failure code -1 with an empty
                        // message, so observers handle it on the error path.
                        if (data == null || data.isEmpty()) {
                            onFailed(-1, "");
                            return;
                        }
                        ApiResult<List<LiveActivitiesInvite>> result = new ApiResult<>();
                        result.setData(data);
                        listData.setValue(result);
                    }
                }));
    }

    /**
     * The caller's callback receives the result directly; nothing is stored in this view model.
     */
    public void getDataReceive(String id, String rewardType, ApiCallback<String> callback) {
        onScopeStart(liveHttpApi.receiveShareReward(id, rewardType, callback));
    }
}
