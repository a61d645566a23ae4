/*
 * Stand-in for the app's chat-room manager over the RongCloud IM SDK (not to be had here; the
 * live-room developer writes the IM stand-in): an in-process IM whose session is up while a user
 * is signed in, and whose rooms keep their members. A join needs the device's network; without it
 * the join fails with RongCloud's code 30001 (network unavailable).
 */
package com.belnevio.sports;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yb.ballworld.score.ui.match.score.ScoreRoomCallback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ChatRoomManager {

    private static final ChatRoomManager INSTANCE = new ChatRoomManager();
    private final Map<String, Set<Long>> rooms = new HashMap<>();

    public static ChatRoomManager getInstance() {
        return INSTANCE;
    }

    public boolean isConnected() {
        return UserManager.isLogin();
    }

    public synchronized void joinRoom(String roomId, ScoreRoomCallback callback) {
        ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        if (!isConnected() || network == null || !network.isConnected()) {
            callback.onFail(30001);
            return;
        }
        rooms.computeIfAbsent(roomId, id -> new HashSet<>()).add(UserManager.getUserId());
        callback.onSuccess();
    }

    public synchronized void leaveRoom(String roomId, RoomLeaveCallback callback) {
        Set<Long> members = rooms.get(roomId);
        if (members != null && members.remove(UserManager.getUserId())) {
            callback.onSuccess();
        } else {
            callback.onFail(23409);
        }
    }
}
