package com.yb.ballworld.score;

import android.app.Activity;

/** A score popup helper whose overlay follows the activity on top. */
public interface IScoreHelper {
    void switchActivity(Activity activity);
}
