package com.belnevio.sports;

/** A row of a club's race agenda: a month header (type 1, time only) or a race (type 2). */
public class RaceItem {
    private int type;
    private long time;
    public String homeTeamName;
    public String awayTeamName;
    public String score;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
