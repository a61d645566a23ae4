package com.yb.ballworld.main.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnevio.sports.PlainScreen;
import com.yb.ballworld.user.R;

/**
 * The horn history (plain form): its title.
 */
@Route(path = "/LIVE/TheHornActivity")
public class TheHornActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlainScreen.show(this, R.string.account_horn_history);
    }
}
