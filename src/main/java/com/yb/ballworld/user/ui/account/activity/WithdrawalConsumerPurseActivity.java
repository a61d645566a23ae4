/*
 * Opens one withdrawal account screen. It shows a plain layout and sets its title bar through
 * PlainScreen.showInTitleBar in initView.
 */
package com.yb.ballworld.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;

import com.belnevio.sports.PlainScreen;
import com.yb.ballworld.common.base.SystemBarActivity;
import com.yb.ballworld.user.R;

/**
 * One withdrawal account, opened from the withdrawal account list with its type and id.
 */
public class WithdrawalConsumerPurseActivity extends SystemBarActivity {

    /**
     * Starts the screen with the account's type under the int extra "bindType" and its id under
     * the long extra "id".
     */
    public static void goActivity(Activity activity, int bindType, long id) {
        Intent intent = new Intent(activity, WithdrawalConsumerPurseActivity.class);
        intent.putExtra("bindType", bindType);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tools_activity_plain;
    }

    @Override
    protected void initView() {
        PlainScreen.showInTitleBar(this, R.string.tools_withdrawal_purse);
    }
}
