package com.belnevio.sports;

/**
 * Texts for event (match) entries.
 */
public class EventUtils {

    /** What follows the word for "match" in a transaction type; none in this build. */
    public static String getSuffix() {
        return "";
    }
}
