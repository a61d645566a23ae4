package com.yb.ballworld.score.ui.match.score.football;

import android.app.Activity;
import android.os.Bundle;

import com.belnevio.sports.PlainScreen;
import com.yb.ballworld.score.R;

/** The football score settings, opened from a goal popup's settings panel (a plain screen). */
public class ScoreFootballSetActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlainScreen.show(this, R.string.score_football_settings);
    }
}
