package com.belnevio.sports;

/** A ranking change as shown beside its arrow: the number of places, blank for none. */
public class RankChangeFormatter {

    public static CharSequence format(String rankChange) {
        return rankChange == null || rankChange.equals("0") ? "" : rankChange.replace("-", "");
    }
}
