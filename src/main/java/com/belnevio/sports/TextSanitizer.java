package com.belnevio.sports;

/**
 * Makes server text safe to show: null becomes the empty string.
 */
public class TextSanitizer {

    public static String sanitize(String text) {
        return text == null ? "" : text;
    }
}
