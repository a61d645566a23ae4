package com.belnevio.sports;

/** A pushed match status ("status_football"): minutes played, status code, label and status. */
public class StatusPushEvent {
    public int sportType;
    public int matchId;
    public int timePlayed;
    public int statusCode;
    public String statusLabel;
    public int status;
    public String updateTime;

    public int getSportType() { return sportType; }
    public int getMatchId() { return matchId; }
    public int getTimePlayed() { return timePlayed; }
    public int getStatusCode() { return statusCode; }
    public String getStatusLabel() { return statusLabel; }
    public int getStatus() { return status; }
}
