package com.belnevio.sports;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats times for display. */
public class TimeFormatter {

    /** The time (milliseconds) in the pattern, e.g. "yy/MM/dd". */
    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** A match time (epoch milliseconds as text) as month-day hour:minute. */
    public static String format(String matchTime) {
        try {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.ROOT).format(new Date(Long.parseLong(matchTime)));
        } catch (NumberFormatException e) {
            return matchTime;
        }
    }
}
