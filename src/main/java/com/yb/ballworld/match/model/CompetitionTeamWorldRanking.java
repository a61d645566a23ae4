package com.yb.ballworld.match.model;

/** A team's world ranking row: logos, name, score and its change (changeType 1 up, 2 down). */
public class CompetitionTeamWorldRanking {
    public String teamLogo;
    public String teamName;
    public String countryLogo;
    public String score;
    public int changeType;
    public String rankChange;
}
