package com.yb.ballworld.baselib.data.match;

/**
 * Match status codes: 1 not started, 2..9 in play (football 5 overtime, 6 penalties; basketball
 * 6 overtime), 100 finished.
 */
public class ConstantStatusCode {

    public static boolean isGoing(int statusCode) {
        return statusCode >= 2 && statusCode < 10;
    }

    public static boolean isFinished(int statusCode) {
        return statusCode == 100;
    }

    public static boolean isPenalties(int statusCode) {
        return statusCode == 6;
    }

    public static boolean isOverTime(int sportType, int statusCode) {
        return sportType == 1 ? statusCode == 5 : statusCode == 6;
    }
}
