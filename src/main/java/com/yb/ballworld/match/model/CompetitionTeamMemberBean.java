/*
 * A tournament team with its id, logo, name and players; getCompetetionTeamName returns teamName,
 * and Players holds each player's logo and name.
 */
package com.yb.ballworld.match.model;

import java.util.List;

/** A team of a tournament with its players. */
public class CompetitionTeamMemberBean {
    public String teamId;
    public String teamLogo;
    public String teamName;
    public List<Players> players;

    public String getCompetetionTeamName() {
        return teamName;
    }

    public static class Players {
        public String logo;
        public String playerName;

        public String getPlayerName() {
            return playerName;
        }
    }
}
