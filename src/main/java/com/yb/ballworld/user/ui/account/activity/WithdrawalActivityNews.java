package com.yb.ballworld.user.ui.account.activity;

import com.yb.ballworld.user.R;

/**
 * Route /USER/WithdrawalActivityNews: the withdrawal screen, as a plain screen.
 */
public class WithdrawalActivityNews extends PlainScreenActivity {

    @Override
    protected int titleRes() {
        return R.string.user_withdrawal_title;
    }
}
