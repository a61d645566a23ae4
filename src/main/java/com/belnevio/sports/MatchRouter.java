package com.belnevio.sports;

import android.app.Activity;
import android.content.Intent;

import com.yb.ballworld.match.ui.activity.ESportRankActivity;
import com.yb.ballworld.match.ui.activity.ESportTournamentActivity;

import java.util.ArrayList;

/** Opens the e-sport pages: the team world ranking and a tournament's page. */
public class MatchRouter {

    public static void openESportRank(Activity activity) {
        activity.startActivity(new Intent(activity, ESportRankActivity.class));
    }

    public static void openESportTournament(Activity activity, long tournamentId, int sportId, boolean isFollow, ArrayList<?> list) {
        activity.startActivity(new Intent(activity, ESportTournamentActivity.class)
                .putExtra("tournamentId", tournamentId)
                .putExtra("sportId", sportId)
                .putExtra("isFollow", isFollow));
    }
}
