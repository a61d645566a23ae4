package com.yb.ballworld.main.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnevio.sports.PlainScreen;
import com.yb.ballworld.user.R;

/**
 * The anchor orders (plain form): its title and what it was opened with ("showType").
 */
@Route(path = "/LIVE/MyAnchorListActivity")
public class MyAnchorListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlainScreen.show(this, R.string.account_anchor_orders);
    }
}
