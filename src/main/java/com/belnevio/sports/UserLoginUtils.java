/*
 * Drives one shared 60-second countdown on an SMS code button and shows a toast made of an icon
 * and text. startCountdown disables the button and the phone field, then rewrites the button text
 * each second. resetState runs on finish and before a new countdown: it cancels the timer,
 * re-enables both views and restores the button text. The views and resources are held only while
 * a countdown runs, and the single instance comes from Holder.
 */
package com.belnevio.sports;

import android.content.res.Resources;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.yb.ballworld.user.R;

/**
 * The SMS code button's 60-second countdown (the number field is locked meanwhile) and the
 * message toast with an icon used by the sign-in and phone screens.
 */
public class UserLoginUtils {

    private static final long COUNTDOWN_MILLIS = 60_000;

    public static class Holder {
        private static final UserLoginUtils INSTANCE = new UserLoginUtils();

        public static UserLoginUtils getInstance() {
            return INSTANCE;
        }
    }

    private CountDownTimer timer;
    private TextView codeButton;
    private EditText phoneField;
    private Resources resources;

    public void startCountdown(TextView codeButton, EditText phoneField, Resources resources) {
        // Resetting first cancels any countdown already running and gives its button and field
        // back before these views take over.
        resetState();
        this.codeButton = codeButton;
        this.phoneField = phoneField;
        this.resources = resources;
        codeButton.setEnabled(false);
        phoneField.setEnabled(false);
        timer = new CountDownTimer(COUNTDOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds: 59,400 ms left gives (59,400 +
                // 999) / 1000 = 60, so the label starts at 60 rather than 59.
                codeButton.setText(resources.getString(R.string.tools_countdown, (int) ((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                resetState();
            }
        };
        timer.start();
    }

    /** Stops a running countdown and gives the button and the number field back. */
    public void resetState() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (codeButton != null) {
            codeButton.setEnabled(true);
            codeButton.setText(resources.getString(R.string.tools_get_auth_code));
            phoneField.setEnabled(true);
            codeButton = null;
            phoneField = null;
        }
    }

    public void showMessage(LayoutInflater inflater, String message, int iconRes) {
        View view = inflater.inflate(R.layout.tools_toast_message, null);
        ((ImageView) view.findViewById(R.id.iv_toast_icon)).setImageResource(iconRes);
        ((TextView) view.findViewById(R.id.tv_toast_message)).setText(message);
        // The toast is built on the application context instead of the inflater's own context.
        Toast toast = new Toast(inflater.getContext().getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
