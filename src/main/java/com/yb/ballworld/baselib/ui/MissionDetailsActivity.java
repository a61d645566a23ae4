/*
 * Registered under a router path, the activity does nothing of its own beyond handing itself and
 * the mission-details title string to PlainScreen.show.
 */
package com.yb.ballworld.baselib.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnevio.sports.PlainScreen;
import com.yb.ballworld.user.R;

/**
 * Ball tickets and missions (plain form): its title.
 */
@Route(path = "/BASE/MissionDetailsActivity")
public class MissionDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // AppCompatActivity requires super.onCreate to run before any screen content is set up.
        super.onCreate(savedInstanceState);
        PlainScreen.show(this, R.string.account_mission_details);
    }
}
