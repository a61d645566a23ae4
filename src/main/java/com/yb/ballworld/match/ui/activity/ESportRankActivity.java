/*
 * Shows the world ranking as one full-screen RecyclerView filled by a single request. onCreate
 * makes the list the whole content view, sends GET "/esport/rank/world" with no parameters, and on
 * success hands the parsed list straight to the adapter. Rows keep the order of the reply, because
 * nothing here sorts them. A failure shows the server message as a toast and leaves the list
 * empty.
 */
package com.yb.ballworld.match.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.sports.HttpCall;
import com.belnevio.sports.HttpRequest;
import com.belnevio.sports.ListParser;
import com.belnevio.sports.ToastUtils;
import com.yb.ballworld.R;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.match.model.CompetitionTeamWorldRanking;
import com.yb.ballworld.match.ui.adapter.CompetitionScoreRankingRcvAdapter;

import java.util.List;

/** The e-sport team world ranking: the ranking rows, best first. */
public class ESportRankActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.datalib_esport_rank);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        CompetitionScoreRankingRcvAdapter adapter = new CompetitionScoreRankingRcvAdapter();
        list.setAdapter(adapter);
        setContentView(list);
        new HttpCall(HttpRequest.get("/esport/rank/world")).enqueue(new ListParser<CompetitionTeamWorldRanking>() {}, new ApiCallback<List<CompetitionTeamWorldRanking>>(this) {
            @Override
            public void onSuccess(List<CompetitionTeamWorldRanking> data) {
                // The list is handed over as parsed, with no filtering or copying.
                adapter.setList(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }
}
