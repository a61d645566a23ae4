package com.yb.ballworld.match.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belnevio.sports.PlainScreen;
import com.yb.ballworld.R;

/** A team's data page (plain form): its title and what it was opened with. */
public class CompetetionTeamDataDetailActivity extends AppCompatActivity {

    public static void newInstance(android.app.Activity activity, String teamId, int sportId) {
        activity.startActivity(new android.content.Intent(activity, CompetetionTeamDataDetailActivity.class)
                .putExtra("teamId", teamId).putExtra("sportId", sportId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlainScreen.show(this, R.string.datalib_team_detail);
    }
}
