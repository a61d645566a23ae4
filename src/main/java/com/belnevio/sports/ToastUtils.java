package com.belnevio.sports;

import android.content.Context;
import android.widget.Toast;

/** Short messages at the bottom of the screen, shown with the application context. */
public class ToastUtils {

    public static void show(String message) {
        showToast(AppContext.getContext(), message, Toast.LENGTH_SHORT);
    }

    public static void showShort(String message) {
        showToast(AppContext.getContext(), message, Toast.LENGTH_SHORT);
    }

    public static void showToast(String message) {
        showToast(AppContext.getContext(), message, Toast.LENGTH_SHORT);
    }

    public static void showToast(int stringRes) {
        showRes(stringRes);
    }

    public static void showRes(int stringRes) {
        Context context = AppContext.getContext();
        showToast(context, context.getString(stringRes), Toast.LENGTH_SHORT);
    }

    /** duration: Toast.LENGTH_LONG for a long toast, any other value for a short one. */
    public static void showToast(Context context, String message, int duration) {
        if (context == null || message == null || message.isEmpty()) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message,
                duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
