package com.belnevio.sports;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yb.ballworld.information.ui.home.view.LabelTargetActivity;

/** Navigation to the login screen (for a result, or plainly), a label's page, sharing. */
public class LoginNavigator {

    public static void navigateToLogin(Activity activity) {
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(activity, 3000);
    }

    public static void toLogin(AppCompatActivity activity) {
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(activity);
    }

    /** The page a label leads to, by its type and the id it refers to. */
    public static void jumpByType(Activity activity, int type, String referId, String title, int sportType) {
        activity.startActivity(new Intent(activity, LabelTargetActivity.class)
                .putExtra("type", type).putExtra("referId", referId).putExtra("sportType", sportType));
    }

    public static void share(View view, AppCompatActivity activity, ShareSdkParamBean params) {
        DeviceUtils.share(params.title + " " + params.url);
    }
}
