/*
 * Carries one match's counts of corners, yellow cards and red cards for each side as plain ints.
 * The constructor fills them all at once, and each count can then be read or changed on its own.
 */
package com.yb.ballworld.baselib.data.response;

/** A football match's corners, yellow and red cards per side. */
public class MatchScheduleTodayStatsResponseItemBean {
    private int matchId;
    private int hostCorner;
    private int guestCorner;
    private int hostYellow;
    private int guestYellow;
    private int hostRed;
    private int guestRed;

    /**
     * Arguments give host then guest for each statistic. For example, (7, 3, 5, 2, 1, 0, 0) is
     * match 7 with 3 host and 5 guest corners, 2 host and 1 guest yellow cards, and no red cards.
     */
    public MatchScheduleTodayStatsResponseItemBean(int matchId, int hostCorner, int guestCorner, int hostYellow, int guestYellow, int hostRed, int guestRed) {
        this.matchId = matchId;
        this.hostCorner = hostCorner;
        this.guestCorner = guestCorner;
        this.hostYellow = hostYellow;
        this.guestYellow = guestYellow;
        this.hostRed = hostRed;
        this.guestRed = guestRed;
    }

    public int getHostCorner() { return hostCorner; }
    public void setHostCorner(int v) { hostCorner = v; }
    public int getGuestCorner() { return guestCorner; }
    public void setGuestCorner(int v) { guestCorner = v; }
    public int getHostYellow() { return hostYellow; }
    public void setHostYellow(int v) { hostYellow = v; }
    public int getGuestYellow() { return guestYellow; }
    public void setGuestYellow(int v) { guestYellow = v; }
    public int getHostRed() { return hostRed; }
    public void setHostRed(int v) { hostRed = v; }
    public int getGuestRed() { return guestRed; }
    public void setGuestRed(int v) { guestRed = v; }
}
