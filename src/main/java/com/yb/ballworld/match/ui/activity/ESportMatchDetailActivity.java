package com.yb.ballworld.match.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belnevio.sports.PlainScreen;
import com.yb.ballworld.R;

/** An e-sport match's detail page (plain form): its title and what it was opened with. */
public class ESportMatchDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlainScreen.show(this, R.string.datalib_esport_match);
    }
}
