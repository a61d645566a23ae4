package com.yb.ballworld.baselib.data.match;

import java.util.List;

/** The score list's filter: sport, status (0 all) and the chosen leagues (none: all). */
public class MatchFilterConfig {
    public int sportType = 1;
    public int status;
    public List<Integer> leagueIds;
}
