package com.yb.ballworld.score.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.belnevio.sports.HttpRequest;
import com.belnevio.sports.ObjectParser;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.DataCallback;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.score.data.MatchItemBean;

/** The match detail screen's data: the match, and its related matches (as JSON). */
public class MatchDetailVM extends BaseViewModel {

    public LiveDataWrap<MatchItemBean> matchData = new LiveDataWrap<>();
    public LiveDataWrap<String> relateLiveData = new LiveDataWrap<>();

    public MatchDetailVM(@NonNull Application application) {
        super(application);
    }

    public void loadMatch(int matchId) {
        onScopeStart(getRxHttp(HttpRequest.get("/qiutx-score/v1/match/detail")).add("matchId", matchId)
                .enqueue(new ObjectParser<>(MatchItemBean.class), new DataCallback<MatchItemBean>(this) {
                    @Override
                    public void onSuccess(MatchItemBean data) {
                        matchData.setData(data);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        matchData.setError(code, msg);
                    }
                }));
    }
}
