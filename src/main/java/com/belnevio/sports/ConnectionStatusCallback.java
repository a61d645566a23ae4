package com.belnevio.sports;

/**
 * The IM connection's status code when it changes.
 */
public interface ConnectionStatusCallback {
    void onChanged(int status);
}
