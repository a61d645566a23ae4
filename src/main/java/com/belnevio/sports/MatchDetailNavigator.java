/*
 * Copies the three fields of a MatchDetailParams into named extras and starts the tournament page
 * on top of the caller's activity.
 */
package com.belnevio.sports;

import android.app.Activity;
import android.content.Intent;

import com.yb.ballworld.information.TournamentDetailActivity;

/** Opens a tournament's detail page from the data library. */
public class MatchDetailNavigator {

    public static void open(Activity activity, MatchDetailParams params) {
        // params must be non-null; its fields are copied as they are, null ids included.
        activity.startActivity(new Intent(activity, TournamentDetailActivity.class)
                .putExtra("sportId", params.sportId)
                .putExtra("id", params.id)
                .putExtra("seasonId", params.seasonId));
    }
}
