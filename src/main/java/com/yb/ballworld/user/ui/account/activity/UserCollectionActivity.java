package com.yb.ballworld.user.ui.account.activity;

import com.yb.ballworld.user.R;

/**
 * Route /USER/UserCollectionList (extras type, userId): the collections screen, as a plain screen.
 */
public class UserCollectionActivity extends PlainScreenActivity {

    @Override
    protected int titleRes() {
        return R.string.user_collection_title;
    }
}
