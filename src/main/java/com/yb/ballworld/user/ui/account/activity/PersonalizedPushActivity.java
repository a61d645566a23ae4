/*
 * start launches the screen from any Context with an intent that carries no extras. onCreate runs
 * the AppCompatActivity setup, then passes this activity and the account_private_message title
 * resource to PlainScreen.show.
 */
package com.yb.ballworld.user.ui.account.activity;

import android.os.Bundle;
import android.content.Intent;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.belnevio.sports.PlainScreen;
import com.yb.ballworld.user.R;

/**
 * The personalised push settings (plain form): its title.
 */
public class PersonalizedPushActivity extends AppCompatActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonalizedPushActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlainScreen.show(this, R.string.account_private_message);
    }
}
