/*
 * Builds explicit intents, puts the ids in as extras and starts each screen directly; none of
 * these screens is opened for a result.
 */
package com.belnevio.sports;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.yb.ballworld.score.ui.detail.MatchDetailActivity;
import com.yb.ballworld.match.ui.activity.ESportRankActivity;
import com.yb.ballworld.match.ui.activity.ESportTournamentActivity;

import java.util.ArrayList;

/** Opens a match's detail screen and the e-sport pages (the team world ranking, a tournament's page). */
public class MatchRouter {

    public static void toMatchDetail(Context context, int matchId, int sportType) {
        context.startActivity(new Intent(context, MatchDetailActivity.class)
                .putExtra("matchId", matchId).putExtra("sportType", sportType));
    }

    /**
     * The ranking page opens with no extras, so it needs no input from the caller.
     */
    public static void openESportRank(Activity activity) {
        activity.startActivity(new Intent(activity, ESportRankActivity.class));
    }

    /**
     * tournamentId goes in as a long extra, so the page must read it with getLongExtra; an int
     * read would miss it and return the default.
     */
    public static void openESportTournament(Activity activity, long tournamentId, int sportId, boolean isFollow, ArrayList<?> list) {
        activity.startActivity(new Intent(activity, ESportTournamentActivity.class)
                .putExtra("tournamentId", tournamentId)
                .putExtra("sportId", sportId)
                .putExtra("isFollow", isFollow));
    }
}
