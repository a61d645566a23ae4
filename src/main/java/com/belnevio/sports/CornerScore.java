package com.belnevio.sports;

/** A match's corner count per side. */
public class CornerScore {
    public final int hostCount;
    public final int guestCount;

    public CornerScore(int hostCount, int guestCount) {
        this.hostCount = hostCount;
        this.guestCount = guestCount;
    }
}
