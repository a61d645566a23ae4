package com.belnevio.sports;

/** Which e-sport titles the app shows: all four are switched on. */
public class EsportConfig {

    public static boolean isDotaOpen() {
        return true;
    }

    public static boolean isCsOpen() {
        return true;
    }

    public static boolean isLolOpen() {
        return true;
    }

    public static boolean isKogOpen() {
        return true;
    }
}
