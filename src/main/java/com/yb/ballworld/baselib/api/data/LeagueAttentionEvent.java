package com.yb.ballworld.baselib.api.data;

/** Posted (KEY_MATCH_LIB_LEAGUE_ATTENTION) when a league is followed or unfollowed elsewhere. */
public class LeagueAttentionEvent {
}
