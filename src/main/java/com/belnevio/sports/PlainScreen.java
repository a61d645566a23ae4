package com.belnevio.sports;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.yb.ballworld.user.R;

import java.util.TreeSet;

/**
 * The plain form of a screen whose contents no code here defines: its title and what it was
 * opened with.
 */
public class PlainScreen {

    public static void show(Activity activity, int titleRes) {
        activity.setContentView(R.layout.account_plain_screen);
        ((TextView) activity.findViewById(R.id.plain_title)).setText(titleRes);
        Bundle extras = activity.getIntent().getExtras();
        StringBuilder text = new StringBuilder();
        if (extras != null) {
            for (String key : new TreeSet<>(extras.keySet())) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(key).append(": ").append(extras.get(key));
            }
        }
        ((TextView) activity.findViewById(R.id.plain_text)).setText(text);
    }
}
