/*
 * Loads three kinds of tournament data, each into its own LiveDataWrap field that the screen can
 * observe. Each public method builds a GET with gameId and tournamentId and passes the call to
 * onScopeStart. into routes the parsed reply into one wrapper, writing either the value or the
 * error code and message. getPromote also takes a stageId and a partId, which are the fields a
 * MatchIntegralStage from getStage carries.
 */
package com.yb.ballworld.match.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.belnevio.sports.ApiUrl;
import com.belnevio.sports.HttpRequest;
import com.belnevio.sports.ListParser;
import com.belnevio.sports.ObjectParser;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.DataCallback;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.match.model.MatchIntegral;
import com.yb.ballworld.match.model.MatchIntegralData;
import com.yb.ballworld.match.model.MatchIntegralStage;

import java.util.List;

/** An e-sport tournament's standings, its stages, and a stage's bracket. */
public class MatchIntegralVM extends BaseViewModel {

    /**
     * These fields are final, so observers can attach once and see every later result or error of
     * the matching request.
     */
    public final LiveDataWrap<List<MatchIntegral>> getMatchListResult = new LiveDataWrap<>();
    public final LiveDataWrap<List<MatchIntegralStage>> getMatchListStageResult = new LiveDataWrap<>();
    public final LiveDataWrap<MatchIntegralData> getMatchListPromotionResult = new LiveDataWrap<>();

    public MatchIntegralVM(@NonNull Application application) {
        super(application);
    }

    /**
     * The standings arrive as a list and go to getMatchListResult.
     */
    public void getMatchList(int gameId, String tournamentId) {
        onScopeStart(getRxHttp(HttpRequest.get(ApiUrl.of("/esport/tournament/standings"))).add("gameId", gameId).add("tournamentId", tournamentId)
                .enqueue(new ListParser<MatchIntegral>() {}, into(getMatchListResult)));
    }

    /**
     * The stages arrive as a list and go to getMatchListStageResult.
     */
    public void getStage(int gameId, String tournamentId) {
        onScopeStart(getRxHttp(HttpRequest.get(ApiUrl.of("/esport/tournament/stages"))).add("gameId", gameId).add("tournamentId", tournamentId)
                .enqueue(new ListParser<MatchIntegralStage>() {}, into(getMatchListStageResult)));
    }

    /**
     * The bracket is one object rather than a list, so it is parsed with ObjectParser and goes to
     * getMatchListPromotionResult.
     */
    public void getPromote(int gameId, String stageId, String tournamentId, String partId) {
        onScopeStart(getRxHttp(HttpRequest.get(ApiUrl.of("/esport/tournament/promotion"))).add("gameId", gameId).add("stageId", stageId)
                .add("tournamentId", tournamentId).add("partId", partId)
                .enqueue(new ObjectParser<MatchIntegralData>() {}, into(getMatchListPromotionResult)));
    }

    /**
     * One generic callback serves all three requests, so each success or failure is written into
     * the wrapper passed in and into no other.
     */
    private <T> DataCallback<T> into(LiveDataWrap<T> data) {
        return new DataCallback<T>(this) {
            @Override
            public void onSuccess(T value) {
                data.setData(value);
            }

            @Override
            public void onFailed(int code, String msg) {
                // The error keeps both the code and the message, so observers can tell failures
                // apart.
                data.setError(code, msg);
            }
        };
    }
}
