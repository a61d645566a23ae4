package com.yb.ballworld.score.ui.match.scorelist.vm;

import com.yb.ballworld.baselib.data.match.MatchFilterConfig;
import com.yb.ballworld.score.ui.match.manager.MatchHomeDataManager;

import java.util.HashMap;
import java.util.Map;

/** Score list helpers. */
public class ScoreListUtil {

    /**
     * The counts after a push, each never below the old one, and the side that rose: 1 host, 2
     * guest (host first), 0 neither.
     */
    public static int[] computeWhoScore(int oldHost, int newHost, int oldGuest, int newGuest) {
        int side = newHost > oldHost ? 1 : newGuest > oldGuest ? 2 : 0;
        return new int[]{Math.max(oldHost, newHost), Math.max(oldGuest, newGuest), side};
    }

    /** The list request's parameters of a filter: sportType, status and the leagues, if any. */
    public static Map<String, Object> buildParamMap(MatchFilterConfig config) {
        Map<String, Object> params = new HashMap<>();
        params.put("sportType", config.sportType);
        params.put("status", config.status);
        if (config.leagueIds != null && !config.leagueIds.isEmpty()) {
            params.put("leagueIds", config.leagueIds);
        }
        return params;
    }

    /** The football "all" filter of the score home, or the plain football filter. */
    public static MatchFilterConfig loadFootFilterConfig() {
        MatchFilterConfig config = MatchHomeDataManager.getInstance().getFootAllFilterConfig();
        return config != null ? config : new MatchFilterConfig();
    }
}
