package com.belnevio.sports;

import android.content.Context;

/**
 * Route /USER/WalletJsInterface: the wallet page's JavaScript bridge. It keeps the page it is
 * attached to; no script method of it is named by code here.
 */
public class WalletJsInterface extends JsBridge implements WalletJsProvider {

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return "wallet";
    }
}
