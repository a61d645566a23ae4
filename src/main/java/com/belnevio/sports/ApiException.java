package com.belnevio.sports;

import java.io.IOException;

/**
 * A failed request: the server's code and message from the envelope {code, msg, data}, or, when
 * no envelope arrived, {@link #NETWORK_ERROR} / {@link #PARSE_ERROR} or the HTTP status with the
 * cause's message.
 */
public class ApiException extends Exception {

    /** No answer: the connection failed or was cut. */
    public static final int NETWORK_ERROR = -1;
    /** An answer that is not the expected JSON. */
    public static final int PARSE_ERROR = -2;

    private final int code;

    public ApiException(int code, String msg) {
        super(msg == null ? "" : msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The ApiException itself, or one made from any other failure. */
    public static ApiException of(Throwable throwable) {
        if (throwable instanceof ApiException) {
            return (ApiException) throwable;
        }
        String msg = throwable.getMessage() == null ? "" : throwable.getMessage();
        if (throwable instanceof IOException) {
            return new ApiException(NETWORK_ERROR, msg);
        }
        return new ApiException(PARSE_ERROR, msg);
    }
}
