/* Stand-in, with ChatRoomManager: the answer to leaving a chat room (RongCloud's operation callback). */
package com.belnevio.sports;

public interface RoomLeaveCallback {
    void onSuccess();

    void onFail(int errorCode);
}
