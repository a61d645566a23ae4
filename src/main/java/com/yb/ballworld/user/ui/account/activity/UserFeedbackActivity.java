package com.yb.ballworld.user.ui.account.activity;

import android.os.Bundle;
import android.content.Intent;
import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.belnevio.sports.PlainScreen;
import com.yb.ballworld.user.R;

/**
 * Common problems and feedback (plain form): its title and the type it was opened with.
 */
public class UserFeedbackActivity extends AppCompatActivity {
    public static void toActivity(Activity activity, int type) {
        activity.startActivity(new Intent(activity, UserFeedbackActivity.class).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlainScreen.show(this, R.string.account_common_problem);
    }
}
