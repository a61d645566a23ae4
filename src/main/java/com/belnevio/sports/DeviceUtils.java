package com.belnevio.sports;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

/**
 * The app's context and what comes with it: strings and drawables by id, and handing a link to
 * the browser or the share sheet.
 */
public class DeviceUtils {

    public static Context getContext() {
        return AppContext.getContext();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    /** Opens the link in the browser. */
    public static void openInBrowser(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /** Offers the link to the apps that share text. */
    public static void share(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(chooser);
    }

    public static int getDimenPx(int dimenRes) {
        return getContext().getResources().getDimensionPixelSize(dimenRes);
    }

    public static int getColor(int colorRes) {
        return getContext().getResources().getColor(colorRes);
    }

    private static final android.os.Handler MAIN = new android.os.Handler(android.os.Looper.getMainLooper());

    /** Runs the task on the main thread after the delay. */
    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    /** This install's id (the Android id). */
    public static String getDeviceId() {
        return android.provider.Settings.Secure.getString(getContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    /** A dimension in pixels. */
    public static float getDimension(int resId) {
        return getContext().getResources().getDimension(resId);
    }
}
