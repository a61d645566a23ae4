package com.belnevio.sports;

/** A pushed football score ("score_football"): sport, match and the new score per side. */
public class ScorePushEvent extends MatchScore {
    public int sportType;
    public String updateTime;
    private boolean home;

    public void setHome(boolean home) {
        this.home = home;
    }

    public boolean isHome() {
        return home;
    }
}
