package com.yb.ballworld.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;

import com.yb.ballworld.user.R;

/**
 * Route /USER/UserAttentionActivity: a user's follows or fans, as a plain screen.
 */
public class UserAttentionActivity extends PlainScreenActivity {

    public static void goActivity(Context context, int type, int index, String userId) {
        context.startActivity(new Intent(context, UserAttentionActivity.class)
                .putExtra("type", type).putExtra("index", index).putExtra("userId", userId));
    }

    @Override
    protected int titleRes() {
        return R.string.user_attention_title;
    }
}
