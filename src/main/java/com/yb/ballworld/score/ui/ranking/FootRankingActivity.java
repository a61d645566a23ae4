package com.yb.ballworld.score.ui.ranking;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belnevio.sports.PlainScreen;
import com.yb.ballworld.R;

/** The football or basketball ranking (sport_type) (plain form): its title and what it was opened with. */
public class FootRankingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlainScreen.show(this, R.string.datalib_foot_ranking);
    }
}
