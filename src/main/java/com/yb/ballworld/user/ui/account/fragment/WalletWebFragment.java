package com.yb.ballworld.user.ui.account.fragment;

import com.yb.ballworld.baselib.web.WebNavFragment;
import com.yb.ballworld.user.ui.account.activity.WalletWebActivity;

/**
 * The web pay page inside WalletWebActivity: the page's title goes to the activity's title bar.
 */
public class WalletWebFragment extends WebNavFragment {

    @Override
    public void setPageTitle(String title) {
        if (getActivity() instanceof WalletWebActivity) {
            ((WalletWebActivity) getActivity()).showTitle(title);
        }
    }
}
