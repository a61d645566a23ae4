/*
 * toAlterUserIconActivity starts this screen from another activity with an intent that carries no
 * extras. onCreate lets AppCompatActivity set up first, then passes this activity and the
 * set-photo title resource to PlainScreen.show.
 */
package com.yb.ballworld.user.ui.account.activity;

import android.os.Bundle;
import android.content.Intent;
import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.belnevio.sports.PlainScreen;
import com.yb.ballworld.user.R;

/**
 * Changing the avatar where it may not be uploaded directly (plain form).
 */
public class AlterUserIconActivity extends AppCompatActivity {
    public static void toAlterUserIconActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AlterUserIconActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlainScreen.show(this, R.string.user_setting_photo);
    }
}
