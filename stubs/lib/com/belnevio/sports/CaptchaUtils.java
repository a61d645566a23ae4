/*
 * Stand-in for the captcha SDK behind CaptchaUtils (a slide/click check shown before an SMS code
 * is sent). The SDK can't be had here: startVerify passes the check at once, on the main thread,
 * as a user who solved it would.
 */
package com.belnevio.sports;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

public class CaptchaUtils {

    public interface Callback {
        void onSuccess();

        void onFailed(int code, String message);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Activity activity;
    private Callback callback;

    public CaptchaUtils(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void startVerify() {
        handler.post(() -> {
            if (callback != null && activity != null && !activity.isFinishing()) {
                callback.onSuccess();
            }
        });
    }

    public void onConfigChanged(Configuration configuration) {
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        activity = null;
        callback = null;
    }
}
