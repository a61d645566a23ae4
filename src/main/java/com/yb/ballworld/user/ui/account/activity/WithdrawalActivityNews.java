/*
 * Shows the withdrawal screen by handing this activity and its title string to PlainScreen.show
 * after the base onCreate.
 */
package com.yb.ballworld.user.ui.account.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belnevio.sports.PlainScreen;
import com.yb.ballworld.user.R;

/**
 * Route /USER/WithdrawalActivityNews: the withdrawal screen, as a plain screen.
 */
public class WithdrawalActivityNews extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlainScreen.show(this, R.string.user_withdrawal_title);
    }
}
