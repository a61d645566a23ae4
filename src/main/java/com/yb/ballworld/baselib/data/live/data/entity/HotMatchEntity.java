/*
 * Holds the fields a hot-match card reads: a thumbnail reference and the two team names, all
 * read-only strings as received.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * A hot match card: its picture and teams.
 */
public class HotMatchEntity {

    private String thumbVid;
    private String hostTeamName;
    private String guestTeamName;

    public String getThumbVid() {
        return thumbVid;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }
}
