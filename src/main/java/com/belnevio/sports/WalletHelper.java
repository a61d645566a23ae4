/*
 * Opens the wallet screen by navigating to the ARouter path /USER/WalletActivity from the given
 * activity.
 */
package com.belnevio.sports;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the wallet.
 */
public class WalletHelper {

    public static void openWallet(Activity activity) {
        ARouter.getInstance().build("/USER/WalletActivity").navigation(activity);
    }
}
