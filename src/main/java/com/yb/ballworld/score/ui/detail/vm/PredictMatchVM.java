/*
 * Makes three AI prediction calls. Each sends matchId and publishes its parsed answer or error on
 * its own LiveDataWrap through load. The prediction and the permission check are GETs. Marking the
 * prediction's status posts a form. The status and permission answers are parsed as plain Strings.
 */
package com.yb.ballworld.score.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.belnevio.sports.HttpRequest;
import com.belnevio.sports.ObjectParser;
import com.yb.ballworld.baselib.api.data.PredictMatchBean;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.DataCallback;
import com.yb.ballworld.common.livedata.LiveDataWrap;

/** The AI prediction of a match, whether the user may open it, and the record of a view. */
public class PredictMatchVM extends BaseViewModel {

    public LiveDataWrap<String> isCanCheckAI = new LiveDataWrap<>();
    public LiveDataWrap<PredictMatchBean> predictResult = new LiveDataWrap<>();
    public LiveDataWrap<String> predictResultStatus = new LiveDataWrap<>();

    public PredictMatchVM(@NonNull Application application) {
        super(application);
    }

    public void loadPredictResult(String matchId) {
        load(HttpRequest.get("/qiutx-score/v1/ai/predict"), matchId, PredictMatchBean.class, predictResult);
    }

    public void modPredictStatus(String matchId) {
        // A form POST, whose String answer is published on predictResultStatus.
        load(HttpRequest.postForm("/qiutx-score/v1/ai/status"), matchId, String.class, predictResultStatus);
    }

    public void get_can_openAi(String matchId) {
        load(HttpRequest.get("/qiutx-score/v1/ai/canOpen"), matchId, String.class, isCanCheckAI);
    }

    /**
     * Takes a prepared request so that GET and form POST share one path. matchId is a String here,
     * where MatchDetailVM uses an int.
     */
    private <T> void load(HttpRequest request, String matchId, Class<T> type, LiveDataWrap<T> into) {
        onScopeStart(getRxHttp(request).add("matchId", matchId).enqueue(new ObjectParser<>(type), new DataCallback<T>(this) {
            @Override
            public void onSuccess(T data) {
                into.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                into.setError(code, msg);
            }
        }));
    }
}
