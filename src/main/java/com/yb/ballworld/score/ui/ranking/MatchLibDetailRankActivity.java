package com.yb.ballworld.score.ui.ranking;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belnevio.sports.PlainScreen;
import com.yb.ballworld.R;

/** A ranking of the data library (type 1 club, 2 FIFA, 3 FIBA) (plain form): its title and what it was opened with. */
public class MatchLibDetailRankActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlainScreen.show(this, R.string.datalib_rank_detail);
    }
}
