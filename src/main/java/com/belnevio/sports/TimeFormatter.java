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
}
