/*
 * Loads a price ranking list of a given type into rankList and pads results to ten rows with
 * placeholder entries. An empty result is reported as an error rather than padded.
 */
package com.yb.ballworld.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belnevio.sports.LiveApiClient;
import com.yb.ballworld.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.DataCallback;
import com.yb.ballworld.common.livedata.LiveDataWrap;

import java.util.ArrayList;
import java.util.List;

public class FansBaseRankVM extends BaseViewModel {
    private LiveApiClient api = new LiveApiClient();
    public LiveDataWrap<List<AnchorRankBean>> rankList = new LiveDataWrap<>();

    public FansBaseRankVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Example: 7 entries gain 3 placeholders. At 10 or more, num is zero or negative, so the list
     * is published unchanged.
     */
    public void addAnchorRank(List<AnchorRankBean> rank) {
        int num;
        if (rank == null) {
            rank = new ArrayList<>();
        }
        if (rank.isEmpty()) {
            num = 10;
        } else {
            num = 10 - rank.size();
        }
        if (num != 0) {
            for (int i = 0; i < num; i++) {
                rank.add(new AnchorRankBean("虚位以待", "-100"));
            }
        }
        rankList.setData(rank);
    }

    public void getAnchorRank(int type) {
        api.getPriceRankList(type, new DataCallback<List<AnchorRankBean>>(this) {
            @Override
            public void onFailed(int code, String message) {
                // Keeps the server code and uses the default network-failure text when the message
                // is empty.
                rankList.setError(code, TextUtils.isEmpty(message) ? "网络出了小差，连接失败~" : message);
            }

            @Override
            public void onSuccess(List<AnchorRankBean> data) {
                if (null == data || data.isEmpty()) {
                    // A null or empty list becomes a failure with code -1 and an empty message, so
                    // observers get the default text instead of ten placeholders.
                    onFailed(-1, "");
                } else {
                    addAnchorRank(data);
                }
            }
        });
    }
}
