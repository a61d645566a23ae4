package com.yb.ballworld.information;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belnevio.sports.PlainScreen;
import com.yb.ballworld.R;

/** A tournament's detail page from the data library (plain form): its title and what it was opened with. */
public class TournamentDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlainScreen.show(this, R.string.datalib_tournament_detail);
    }
}
