package com.yb.ballworld.user.ui.account.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A routed screen whose contents no code here defines: it shows its title and the extras it was
 * opened with, one "key: value" line each.
 */
abstract class PlainScreenActivity extends AppCompatActivity {

    protected abstract int titleRes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setText(titleRes());
        content.addView(title);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                TextView line = new TextView(this);
                line.setText(key + ": " + extras.get(key));
                content.addView(line);
            }
        }
        setTitle(titleRes());
        setContentView(content);
    }
}
