/*
 * Backs the registration-reward screen: it loads the reward list from the current banner's link,
 * claims a single reward, and checks whether any reward can still be claimed. Results reach
 * observers as ApiResult values in two LiveData fields, each tagged with the caller's tag so the
 * observer can tell which request or control they belong to. setActivities should be called before
 * getLoginGiftList, otherwise the request uses the link of an empty CommonBannerInfo. The check
 * and preload methods also warm Glide's cache with each reward's image.
 */
package com.yb.ballworld.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.belnevio.sports.LiveApiClient;
import com.belnevio.sports.UserManager;
import com.belnevio.sports.ApiResult;
import com.yb.ballworld.baselib.data.live.CommonBannerInfo;
import com.yb.ballworld.baselib.data.live.data.itemdata.LoginGift;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.DataCallback;

import java.util.List;

public class LiveActivitesRegisterVM extends BaseViewModel {

    private LiveApiClient liveHttpApi = new LiveApiClient();
    public MutableLiveData<ApiResult<List<LoginGift>>> listData = new MutableLiveData<>();
    public MutableLiveData<ApiResult<String>> getResultData = new MutableLiveData<>();
    /**
     * Replaced through setActivities; its link is the request address for the reward list.
     */
    private CommonBannerInfo activities = new CommonBannerInfo();

    public LiveActivitesRegisterVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 获得
     * @param id 礼包
     *
     */
    public void getLoginGift(String id, String tag) {
        // The tag is set on the result on both success and failure, so the observer can match the
        // result to the reward that was tapped.
        liveHttpApi.receiveRegisterReward(id, tag, new DataCallback<String>(this) {
            @Override
            public void onFailed(int code, String error) {
                ApiResult<String> result = new ApiResult<>();
                result.setTag(tag);
                // An empty server message is replaced by a generic network-error text.
                result.setError(code,TextUtils.isEmpty(error) ? "网络异常,请稍后再试" : error);
                getResultData.setValue(result);
            }

            @Override
            public void onSuccess(String data) {
                ApiResult<String> result = new ApiResult<>();
                result.setData(data);
                result.setTag(tag);
                getResultData.setValue(result);
            }
        });
    }

    /**
     * 获得注册礼包列表
     */
    public void getLoginGiftList(GiftTag giftTag) {
        liveHttpApi.getRegisterRewardRule(activities.getLink(), new DataCallback<List<LoginGift>>(this) {
            @Override
            public void onFailed(int code, String error) {
                ApiResult<List<LoginGift>> result = new ApiResult<>();
                result.setError(code, error);
                result.setTag(giftTag);
                listData.setValue(result);
            }

            @Override
            public void onSuccess(List<LoginGift> data) {
                // A null or empty list is reported as failure code -1 with an empty message, so
                // observers handle it on the error path.
                if (data == null || data.isEmpty()) {
                    onFailed(-1, "");
                    return;
                }
                ApiResult<List<LoginGift>> result = new ApiResult<>();
                result.setData(data);
                result.setTag(giftTag);
                listData.setValue(result);
            }
        });
    }

    public boolean isLogin() {
        return UserManager.getUserInfo() != null;
    }

    /**
     * 是否存在可领取的礼物
     */
    public boolean isReceive(List<LoginGift> dataList) {
        boolean isReceive = false;
        if (dataList != null && !dataList.isEmpty()) {
            for (LoginGift loginGift : dataList) {
                try {
                    String img = loginGift.getAppOpenImg();
                    // Image names ending in .svga or svg are not preloaded as bitmaps.
                    if (!TextUtils.isEmpty(img)  && !img.endsWith(".svga") && !img.endsWith("svg") &&
                            getApplication() != null) {
                        // 预加载图片
                        Glide.with(getApplication()).asBitmap().load(img).preload();
                    }
                }catch (Exception e){
                    // A failure for one gift is printed and the loop continues.
                    e.printStackTrace();
                }

                if (loginGift.getStatus() == 0) {
                    isReceive = true;
                    break;
                }
            }
        }
        return isReceive;
    }

    /**
     * 预加载 未领取礼物
     */
    public void preloadGift(List<LoginGift> dataList) {
        if (dataList == null || dataList.isEmpty()){
            return;
        }
        for (LoginGift loginGift : dataList) {
            try {
                String img = loginGift.getAppOpenImg();
                // Unlike isReceive, this checks every gift and preloads only those with status 0.
                if (loginGift.getStatus() == 0 && !TextUtils.isEmpty(img)
                        && !img.endsWith(".svga") && !img.endsWith("svg")
                        && getApplication() != null) {
                    // 预加载图片
                    Glide.with(getApplication()).asBitmap().load(img).preload();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public void setActivities(CommonBannerInfo activities) {
        this.activities = activities;
    }



    /**
     * Passed as the request tag in getLoginGiftList; enabled is set at construction and selected
     * starts false.
     */
    public static class GiftTag{
        public boolean selected;
        public boolean enabled;
        public GiftTag(boolean enabled) {
            this.enabled = enabled;
        }
    }



}
