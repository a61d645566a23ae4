/*
 * startActivity opens the homepage for one user and carries the uid string as the "uid" extra.
 * onCreate passes this activity and the homepage title resource to PlainScreen.show after the base
 * setup.
 */
package com.yb.ballworld.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belnevio.sports.PlainScreen;
import com.yb.ballworld.user.R;

/**
 * Route /USER/PersonalHomepageActivity: a user's homepage, as a plain screen.
 */
public class PersonalHomepageActivity extends AppCompatActivity {

    public static void startActivity(Activity activity, String uid) {
        activity.startActivity(new Intent(activity, PersonalHomepageActivity.class).putExtra("uid", uid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlainScreen.show(this, R.string.user_homepage_title);
    }
}
