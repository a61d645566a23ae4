package com.belnevio.sports;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

/** Opens the sign-in screen for a result, as the screens that need a user do. */
public class LoginNavigator {

    public static void navigateToLogin(Activity activity) {
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(activity, 3000);
    }
}
