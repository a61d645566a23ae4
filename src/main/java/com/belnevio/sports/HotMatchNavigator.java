package com.belnevio.sports;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the detail screen of a hot-list match: the match detail activity (named, as it belongs
 * to the match detail's part) with the match id and its sport type.
 */
public class HotMatchNavigator {

    public static void openMatchDetail(Context context, int matchId, int matchType) {
        context.startActivity(new Intent().setClassName(context, "com.yb.ballworld.score.ui.detail.MatchDetailActivity")
                .putExtra("matchId", matchId).putExtra("sportType", matchType));
    }
}
