/*
 * goActivity starts the screen with a boolean telling whether it was opened from a withdrawal
 * flow. getLayoutId gives the base class the shared plain layout, and initView sets the
 * bind-bank-card title through PlainScreen.showInTitleBar.
 */
package com.yb.ballworld.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;

import com.belnevio.sports.PlainScreen;
import com.yb.ballworld.common.base.SystemBarActivity;
import com.yb.ballworld.user.R;

/**
 * Binding a bank card for withdrawals; opened from the withdrawal account list.
 */
public class BindBankCardActivity extends SystemBarActivity {

    public static void goActivity(Activity activity, boolean fromWithdrawal) {
        Intent intent = new Intent(activity, BindBankCardActivity.class);
        // The flag travels as a boolean extra under the key "fromWithdrawal".
        intent.putExtra("fromWithdrawal", fromWithdrawal);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tools_activity_plain;
    }

    @Override
    protected void initView() {
        PlainScreen.showInTitleBar(this, R.string.tools_bind_bank_card);
    }
}
