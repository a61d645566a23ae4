/*
 * Wraps OpenIdManager: isSupported gets the application Context by reflection on
 * android.app.ActivityThread.currentApplication() and asks the manager, and getOpenId asks the
 * manager for the ID under its idKey using the application context.
 */
package com.belnevio.sports;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * OpenID获取
 */
public class OpenIdHelper {
    private static Method currentApplicationMethod;

    public static final boolean isSupported() {
        Context context = null;
        try {
            // The Method is cached statically after the first lookup; a failed lookup leaves it
            // null, so the next call retries.
            if (currentApplicationMethod == null) {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                currentApplicationMethod = activityThreadClass.getMethod("currentApplication");
                currentApplicationMethod.setAccessible(true);
            }
            context = (Context) currentApplicationMethod.invoke(null);
        } catch (Exception e) {
            Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " + e.toString());
        }
        // Any reflection failure or null application yields false instead of an exception.
        if (context == null) {
            return false;
        }
        OpenIdManager openIdManager = OpenIdManager.getInstance();
        return openIdManager.isSupported(context, false);
    }

    public static String getOpenId(Context context) {
        OpenIdManager openIdManager = OpenIdManager.getInstance();
        return openIdManager.getId(context.getApplicationContext(), openIdManager.idKey);
    }
}
