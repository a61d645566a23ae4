/*
 * Shows the user's-posts screen by handing this activity and its title string to PlainScreen.show
 * once the base onCreate has run.
 */
package com.yb.ballworld.user.ui.account.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belnevio.sports.PlainScreen;
import com.yb.ballworld.user.R;

/**
 * The user's posts (plain form): its title.
 */
public class UserMyPublishActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlainScreen.show(this, R.string.account_my_publish);
    }
}
