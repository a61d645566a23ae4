package com.belnevio.sports;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A match time (epoch milliseconds as text) as month-day hour:minute. */
public class TimeFormatter {

    public static String format(String matchTime) {
        try {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.ROOT).format(new Date(Long.parseLong(matchTime)));
        } catch (NumberFormatException e) {
            return matchTime;
        }
    }
}
