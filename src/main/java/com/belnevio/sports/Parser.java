package com.belnevio.sports;

/** Turns a response body into the value the caller asked for. */
public interface Parser<T> {

    /** @throws ApiException for an error envelope or a body that cannot be read */
    T parse(String body) throws ApiException;
}
