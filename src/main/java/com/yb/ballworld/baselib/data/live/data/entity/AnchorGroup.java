package com.yb.ballworld.baselib.data.live.data.entity;

import java.io.Serializable;

/** A group of live anchors shown as one Home tab: its name and the tournament it lists. */
public class AnchorGroup implements Serializable {

    private String liveGroupName;
    private String tournamentId;

    public String getLiveGroupName() {
        return liveGroupName;
    }

    public String getTournamentId() {
        return tournamentId;
    }
}
