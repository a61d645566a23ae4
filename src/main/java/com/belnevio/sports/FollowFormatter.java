package com.belnevio.sports;

/** A heat or follower count as shown: at 10,000 or more in units of 万 with one decimal. */
public class FollowFormatter {

    public static CharSequence format(String count) {
        long n;
        try {
            n = Long.parseLong(count);
        } catch (NumberFormatException e) {
            return count;
        }
        return n < 10000 ? String.valueOf(n) : String.format(java.util.Locale.US, "%.1f万", n / 10000.0);
    }
}
