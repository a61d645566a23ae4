/*
 * Launches and hosts a web screen. start packs the URL, title, title-bar flag, menu flag and sport
 * type into intent extras. onCreate uses the two flags to show or hide the title bar and menu
 * button, passes the same extras as arguments to a WebNavFragment, and routes the back, close,
 * menu and system back actions to that fragment.
 */
package com.yb.ballworld.baselib.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;

import com.yb.ballworld.baselib.R;

/**
 * Shows a web page (a WebNavFragment) under a title bar: back goes back in the page, the menu
 * offers the page's actions, close leaves.
 */
public class WebActivity extends AppCompatActivity {

    public static final String KEY_WEB_SHOW_TITLE = "KEY_WEB_SHOW_TITLE";
    public static final String KEY_WEB_SHOW_MENU = "KEY_WEB_SHOW_MENU";
    public static final String SPORT_TYPE = "SPORT_TYPE";

    private WebNavFragment fragment;

    /** Opens the page with its menu. */
    public static void start(Context context, String url, String title, boolean showTitleBar, int sportType) {
        start(context, url, title, showTitleBar, true, sportType);
    }

    public static void start(Context context, String url, String title, boolean showTitleBar, boolean showMenu, int sportType) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(BaseWebFragment.KEY_WEB_URL, url);
        intent.putExtra(BaseWebFragment.KEY_WEB_TITLE, title);
        intent.putExtra(KEY_WEB_SHOW_TITLE, showTitleBar);
        intent.putExtra(KEY_WEB_SHOW_MENU, showMenu);
        intent.putExtra(SPORT_TYPE, sportType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_web);
        // Falls back to an empty bundle so a launch without extras still works; both visibility
        // flags then default to shown.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        findViewById(R.id.web_title_bar).setVisibility(extras.getBoolean(KEY_WEB_SHOW_TITLE, true) ? View.VISIBLE : View.GONE);
        View more = findViewById(R.id.web_more);
        more.setVisibility(extras.getBoolean(KEY_WEB_SHOW_MENU, true) ? View.VISIBLE : View.GONE);
        // A fragment already in the container, such as one restored after a configuration change,
        // is reused, so a new one is added only when none is found. commitNow attaches it before
        // the click listeners below can reach it.
        fragment = (WebNavFragment) getSupportFragmentManager().findFragmentById(R.id.web_container);
        if (fragment == null) {
            fragment = new WebNavFragment();
            fragment.setArguments(extras);
            getSupportFragmentManager().beginTransaction().add(R.id.web_container, fragment).commitNow();
        }
        findViewById(R.id.web_back).setOnClickListener(v -> fragment.onBackClick());
        findViewById(R.id.web_close).setOnClickListener(v -> fragment.rightClick());
        more.setOnClickListener(v -> {
            PopupMenu menu = new PopupMenu(this, v);
            // The menu resource is asked of the fragment on each tap. A chosen item's id goes to
            // onMenuItemSelected, whose return value tells PopupMenu whether the click was
            // handled.
            menu.inflate(fragment.getMenuResID());
            menu.setOnMenuItemClickListener(item -> fragment.onMenuItemSelected(item.getItemId()));
            menu.show();
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so leaving the screen is entirely up to the fragment's onBackClick.
        fragment.onBackClick();
    }
}
