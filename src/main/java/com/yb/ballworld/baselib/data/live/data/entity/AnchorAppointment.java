/*
 * Describes a match an anchor plans to show, with a booking flag that is the only field that can
 * be changed after the record is received.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * A match an anchor will show; appointment tells whether the signed-in user booked it.
 */
public class AnchorAppointment {

    private String matchId;
    private String hostTeamName;
    private String guestTeamName;
    private String matchTime;
    private boolean appointment;

    public String getMatchId() {
        return matchId;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public boolean isAppointment() {
        return appointment;
    }

    /**
     * Lets the flag be flipped in place while the match details stay as received.
     */
    public void setAppointment(boolean appointment) {
        this.appointment = appointment;
    }
}
