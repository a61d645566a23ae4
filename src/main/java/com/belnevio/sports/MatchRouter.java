package com.belnevio.sports;

import android.content.Context;
import android.content.Intent;

import com.yb.ballworld.score.ui.detail.MatchDetailActivity;

/** Opens the detail screen of a match. */
public class MatchRouter {

    public static void toMatchDetail(Context context, int matchId, int sportType) {
        context.startActivity(new Intent(context, MatchDetailActivity.class)
                .putExtra("matchId", matchId).putExtra("sportType", sportType));
    }
}
