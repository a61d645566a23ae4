package com.yb.ballworld.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;

import com.yb.ballworld.user.R;

/**
 * Route /USER/PersonalHomepageActivity: a user's homepage, as a plain screen.
 */
public class PersonalHomepageActivity extends PlainScreenActivity {

    public static void startActivity(Activity activity, String uid) {
        activity.startActivity(new Intent(activity, PersonalHomepageActivity.class).putExtra("uid", uid));
    }

    @Override
    protected int titleRes() {
        return R.string.user_homepage_title;
    }
}
