package com.yb.ballworld.user.ui.account.activity;

import com.yb.ballworld.user.R;

/**
 * Route /USER/AccountInviteActivity: the invite screen, as a plain screen.
 */
public class AccountInviteActivity extends PlainScreenActivity {

    @Override
    protected int titleRes() {
        return R.string.user_invite_title;
    }
}
