package com.belnevio.sports;

/**
 * IM texts.
 */
public class ImConstants {
    /** Shown when an IM error comes without a message. */
    public static final String DEFAULT_MESSAGE = "IM error";
}
