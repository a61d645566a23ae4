package com.belnevio.sports;

/** Shortens texts for narrow cells. */
public class StringClipUtils {

    /** The first maxChars characters of the text ("" for null). */
    public static String clip(String text, int maxChars) {
        if (text == null) {
            return "";
        }
        return text.length() <= maxChars ? text : text.substring(0, maxChars);
    }
}
