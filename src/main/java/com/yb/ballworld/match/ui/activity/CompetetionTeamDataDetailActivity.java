/*
 * Shows one team's data as two lists stacked vertically, both built in code and both filled by a
 * single request. newInstance opens the page with the team id and sport id as extras. onCreate
 * gives each adapter its own RecyclerView, sends GET "/esport/team/info" with the teamId extra,
 * and splits the reply's "rows" and "maps" arrays between the two adapters with Gson. A failed
 * request shows the server message as a toast.
 */
package com.yb.ballworld.match.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.sports.HttpCall;
import com.belnevio.sports.HttpRequest;
import com.belnevio.sports.ObjectParser;
import com.belnevio.sports.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.yb.ballworld.R;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.match.model.CompetetionTeamInfoBean;
import com.yb.ballworld.match.model.MapRankingBean;
import com.yb.ballworld.match.ui.adapter.CompetetionTeamInfoAdapter;
import com.yb.ballworld.match.ui.adapter.MapRandingRcvAdapter;

import java.util.ArrayList;
import java.util.List;

/** A team's data page: its info rows (honours and transfers) and its map win rates. */
public class CompetetionTeamDataDetailActivity extends AppCompatActivity {

    /**
     * The "teamId" key must match the one onCreate reads. If the extra is missing, getStringExtra
     * returns null and that null becomes the request's teamId.
     */
    public static void newInstance(Activity activity, String teamId, int sportId) {
        activity.startActivity(new Intent(activity, CompetetionTeamDataDetailActivity.class)
                .putExtra("teamId", teamId).putExtra("sportId", sportId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.datalib_team_detail);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        CompetetionTeamInfoAdapter info = new CompetetionTeamInfoAdapter();
        MapRandingRcvAdapter maps = new MapRandingRcvAdapter(new ArrayList<>());
        // Each adapter gets its own vertical list, added in array order, so the info rows sit
        // above the map rates. Both lists stay empty until the reply arrives, because maps starts
        // with an empty ArrayList.
        for (RecyclerView.Adapter<?> adapter : new RecyclerView.Adapter<?>[]{info, maps}) {
            RecyclerView list = new RecyclerView(this);
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(adapter);
            content.addView(list);
        }
        setContentView(content);
        new HttpCall(HttpRequest.get("/esport/team/info")).add("teamId", getIntent().getStringExtra("teamId"))
                .enqueue(new ObjectParser<JsonObject>() {}, new ApiCallback<JsonObject>(this) {
                    @Override
                    public void onSuccess(JsonObject data) {
                        Gson gson = new Gson();
                        // The TypeToken keeps the element type, so Gson builds beans rather than
                        // generic maps. If a key is absent, data.get returns null, Gson turns it
                        // into null, and that null is passed to the adapter as it is.
                        info.setList(gson.<List<CompetetionTeamInfoBean>>fromJson(data.get("rows"), new TypeToken<List<CompetetionTeamInfoBean>>() {}.getType()));
                        maps.setNewData(gson.<List<MapRankingBean>>fromJson(data.get("maps"), new TypeToken<List<MapRankingBean>>() {}.getType()));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // On failure only the message is shown, and both lists keep their empty
                        // start.
                        ToastUtils.show(msg);
                    }
                });
    }
}
