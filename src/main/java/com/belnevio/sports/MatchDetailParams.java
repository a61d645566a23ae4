package com.belnevio.sports;

/** What a tournament's detail page opens with: its sport, id and season. */
public class MatchDetailParams {
    public final int sportId;
    public final String id;
    public final String seasonId;

    public MatchDetailParams(int sportId, String id, String seasonId) {
        this.sportId = sportId;
        this.id = id;
        this.seasonId = seasonId;
    }
}
