package com.belnevio.sports;

/** A club's or national team's current team season: teamId is its id. */
public class ClubTeamSeason {
    private String teamId;

    public String getTeamId() {
        return teamId;
    }
}
