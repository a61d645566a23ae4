/*
 * Loads a top-contributor list for an anchor, either yearly or monthly, into a LiveDataWrap
 * exposed through a getter, and pads short lists to ten rows. Follow and unfollow requests pass
 * their outcome unchanged to the caller's ApiCallback and update no shared state. Only the
 * contribution request's return value is handed to onScopeStart; the follow calls are not.
 */
package com.yb.ballworld.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.belnevio.sports.LiveApiClient;
import com.yb.ballworld.baselib.data.live.data.AnchorContribution;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.callback.DataCallback;
import com.yb.ballworld.common.livedata.LiveDataWrap;

import java.util.List;

public class AnchorRankVM extends BaseViewModel {
    private LiveApiClient httpApi = new LiveApiClient();
    /**
     * Views reach this only through getAnchorContribution. The yearly and monthly loads both write
     * to this one holder, so whichever response arrives last is what observers see.
     */
    private LiveDataWrap<List<AnchorContribution>> anchorContribution = new LiveDataWrap<>();

    public AnchorRankVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<List<AnchorContribution>> getAnchorContribution() {
        return anchorContribution;
    }

    public void loadAnchorContribution(String anchorId, int type) {
        // type 0 selects the yearly request; any other value, such as 1 or -1, selects the monthly
        // one.
        onScopeStart(type == 0 ?
                httpApi.getAnchorYearContribution(anchorId,
                        new DataCallback<List<AnchorContribution>>(this) {
                            @Override
                            public void onFailed(int code, String message) {
                                anchorContribution.setError(code, message);
                            }

                            @Override
                            public void onSuccess(List<AnchorContribution> contributions) {
                                // Pads to ten rows with entries that have only userId set, to a
                                // marker string. 3 results get 7 fillers, while 10 or more are
                                // left as they are. The list passed to the callback is modified in
                                // place.
                                if (contributions.size() < 10) {
                                    int num = 10 - contributions.size();
                                    for (int i = 0; i < num; i++) {
                                        // This local shadows the field only inside the loop; the
                                        // setData call below refers to the field again.
                                        AnchorContribution anchorContribution = new AnchorContribution();
                                        anchorContribution.setUserId("没有用户,占位置用的");
                                        contributions.add(anchorContribution);
                                    }
                                }

                                anchorContribution.setData(contributions);
                            }
                        }) :
                httpApi.getAnchorMonthContribution(anchorId,
                        new DataCallback<List<AnchorContribution>>(this) {
                            @Override
                            public void onFailed(int code, String message) {
                                anchorContribution.setError(code, message);
                            }

                            @Override
                            public void onSuccess(List<AnchorContribution> contributions) {
                                // Same padding as the yearly branch, so any change to the row
                                // count or the marker must be made in both callbacks.
                                if (contributions.size() < 10) {
                                    int num = 10 - contributions.size();
                                    for (int i = 0; i < num; i++) {
                                        AnchorContribution anchorContribution = new AnchorContribution();
                                        anchorContribution.setUserId("没有用户,占位置用的");
                                        contributions.add(anchorContribution);
                                    }
                                }

                                anchorContribution.setData(contributions);
                            }
                        }));
    }

    /**
     * 关注
     */
    public void follow(final String userId, final ApiCallback callback) {
        // Passes success data and the failure code and message straight to the caller's callback;
        // no toast or follow-state event is posted here.
        httpApi.followUser(userId, new DataCallback(this) {
            @Override
            public void onFailed(int code, String message) {
                callback.onFailed(code, message);
            }

            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(data);
            }
        });
    }

    /**
     * 取消关注
     */
    public void cancelFollow(final String userId, final ApiCallback callback) {
        // Works like follow, but sends the unfollow request.
        httpApi.cancelFollowUser(userId, new DataCallback(this) {
            @Override
            public void onFailed(int code, String message) {
                callback.onFailed(code, message);
            }

            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(data);
            }
        });
    }
}
