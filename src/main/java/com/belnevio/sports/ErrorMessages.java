package com.belnevio.sports;

import android.text.TextUtils;

/** The message shown for a failed request: the server's, or a plain network-error text. */
public class ErrorMessages {

    public static String getMessage(String message) {
        return TextUtils.isEmpty(message) ? "Network error, please try again later" : message;
    }
}
