package com.belnevio.sports;

import android.content.Context;
import android.content.Intent;

/** Opens the detail screen of a match (the match-detail developer's MatchDetailActivity). */
public class MatchRouter {

    public static void toMatchDetail(Context context, int matchId, int sportType) {
        context.startActivity(new Intent().setClassName(context, "com.yb.ballworld.score.ui.detail.MatchDetailActivity")
                .putExtra("matchId", matchId).putExtra("sportType", sportType));
    }
}
