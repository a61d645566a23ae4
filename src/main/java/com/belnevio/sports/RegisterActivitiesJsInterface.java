/*
 * Found by its ARouter path, this bridge goes by the script name "registerActivities"; init has
 * nothing to set up.
 */
package com.belnevio.sports;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The JS bridge of the activity sign-up page ("registerActivities").
 */
@Route(path = "/LIVE/RegisterActivitiesJsInterface")
public class RegisterActivitiesJsInterface extends JsBridge implements RegisterActivitiesJsProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public String getName() {
        return "registerActivities";
    }
}
