package com.belnevio.sports;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.yb.ballworld.common.widget.CommonTitleBar;
import com.yb.ballworld.user.R;

import java.util.TreeSet;

/**
 * The plain form of a screen whose contents no code here defines: its title and what it was
 * opened with, one "key: value" line per extra.
 */
public class PlainScreen {

    /** Sets the activity's content to the plain layout: the title, then the extras. */
    public static void show(Activity activity, int titleRes) {
        activity.setContentView(R.layout.account_plain_screen);
        activity.setTitle(titleRes);
        ((TextView) activity.findViewById(R.id.plain_title)).setText(titleRes);
        ((TextView) activity.findViewById(R.id.plain_text)).setText(extrasText(activity));
    }

    /**
     * For a screen whose layout is tools_activity_plain: the title bar shows the title and its
     * back button closes the screen; below it, the extras.
     */
    public static void showInTitleBar(Activity activity, int titleRes) {
        CommonTitleBar titleBar = activity.findViewById(R.id.commonTitleBar);
        titleBar.setCenterTitle(activity.getString(titleRes));
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                activity.finish();
            }
        });
        ((TextView) activity.findViewById(R.id.tv_plain_info)).setText(extrasText(activity));
    }

    private static CharSequence extrasText(Activity activity) {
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
        return text;
    }
}
