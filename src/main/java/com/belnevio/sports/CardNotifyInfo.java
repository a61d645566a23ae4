package com.belnevio.sports;

/** A red card (event 22) of a football push: the side that got it and the reds per side. */
public class CardNotifyInfo extends MatchEvent {
    public long eventTime;

    public CardNotifyInfo(int matchId, int teamSide, String hostName, String tcHostName, String enHostName,
                          String guestName, String tcGuestName, String enGuestName, int hostRed, int guestRed,
                          long eventTime, long matchTime) {
        this.matchId = matchId;
        this.eventType = 22;
        this.teamSide = teamSide;
        this.hostTeamName = hostName;
        this.hostTeamNameZht = tcHostName;
        this.hostTeamNameEn = enHostName;
        this.guestTeamName = guestName;
        this.guestTeamNameZht = tcGuestName;
        this.guestTeamNameEn = enGuestName;
        this.hostCount = hostRed;
        this.guestCount = guestRed;
        this.eventTime = eventTime;
        this.matchTime = matchTime;
    }
}
