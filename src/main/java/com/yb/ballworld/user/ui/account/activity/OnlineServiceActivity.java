package com.yb.ballworld.user.ui.account.activity;

import android.os.Bundle;
import android.content.Intent;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.belnevio.sports.PlainScreen;
import com.yb.ballworld.user.R;

/**
 * The native online service screen, used when no service page is to be had (plain form).
 */
public class OnlineServiceActivity extends AppCompatActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, OnlineServiceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlainScreen.show(this, R.string.user_online_service);
    }
}
