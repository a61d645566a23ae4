package com.belnevio.sports;

/**
 * The end of a join or quit: success, or the failure code (1 for a timeout).
 */
public interface ChatRoomCallback {
    void onSuccess();

    void onFail(int code);
}
