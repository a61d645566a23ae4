package com.belnevio.sports;

import android.app.Activity;
import android.content.Intent;

import com.yb.ballworld.match.ui.activity.ESportMatchDetailActivity;

/** Opens an e-sport match's detail page. */
public class MatchNavigator {

    public static void openMatchDetail(Activity activity, int gameId, String matchId, String title, boolean live) {
        activity.startActivity(new Intent(activity, ESportMatchDetailActivity.class)
                .putExtra("gameId", gameId).putExtra("matchId", matchId));
    }
}
