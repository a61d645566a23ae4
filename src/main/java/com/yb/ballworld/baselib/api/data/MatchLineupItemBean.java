package com.yb.ballworld.baselib.api.data;

/**
 * A player of a match's lineup: picture, shirt number, name, and the counts of his events in the
 * match, '^'-separated (field i counts event i).
 */
public class MatchLineupItemBean {

    private String picUrl;
    private String shirtNumber;
    private String playerName;
    private String events;

    public String getPicUrl() {
        return picUrl;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getEvents() {
        return events;
    }
}
