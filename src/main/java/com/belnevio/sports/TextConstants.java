/*
 * Fixed English texts of the vote card; the suffixes follow a count, as in "12 votes".
 */
package com.belnevio.sports;

/** Texts of the vote card. */
public class TextConstants {
    public static final String VOTE_TOTAL_SUFFIX = " votes in total";
    public static final String VOTE_EXPIRED_TEXT = "Voting has ended";
    public static final String VOTE_COUNT_SUFFIX = " votes";
}
