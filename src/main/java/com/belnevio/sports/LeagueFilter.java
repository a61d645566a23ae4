package com.belnevio.sports;

import java.util.Arrays;

/** The leagues whose streams may not be shown (the setting blocked_leagues). */
public class LeagueFilter {

    public static boolean isBlocked(String leagueId) {
        return Arrays.asList(AppContext.getContext().getResources().getStringArray(com.yb.ballworld.main.R.array.blocked_leagues)).contains(leagueId);
    }
}
