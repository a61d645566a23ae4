package com.belnevio.sports;

/**
 * A chat room's status: 0 joining, 1 joined, 2 quit; or an error code.
 */
public interface ChatRoomStatusListener {
    void onStatusChanged(int status);

    void onError(int code);
}
