package com.yb.ballworld.score.ui.detail.activity;

import android.app.Activity;

/** The football detail screen's name, which the goal popups compare the top activity with. */
public class FootballMatchActivity extends Activity {
}
