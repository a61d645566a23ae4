/*
 * Builds the settings screen in onCreate by passing this activity and the account settings title
 * resource to PlainScreen.show after the superclass call.
 */
package com.yb.ballworld.user.ui.account.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belnevio.sports.PlainScreen;
import com.yb.ballworld.user.R;

/**
 * The settings screen (plain form): its title.
 */
public class AccountSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlainScreen.show(this, R.string.account_settings);
    }
}
