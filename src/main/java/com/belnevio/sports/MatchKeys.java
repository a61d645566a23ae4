package com.belnevio.sports;

/** The match being watched, and its key in saved records. */
public class MatchKeys {
    public static int currentMatchId;

    public static String format(int matchId) {
        return "match" + matchId;
    }
}
