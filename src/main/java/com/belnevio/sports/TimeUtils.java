/*
 * Gives the current wall-clock time in epoch milliseconds.
 */
package com.belnevio.sports;

/**
 * The clock.
 */
public class TimeUtils {
    public static long nowMillis() {
        return System.currentTimeMillis();
    }
}
