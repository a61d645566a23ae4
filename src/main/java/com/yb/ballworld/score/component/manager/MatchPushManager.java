/*
 * Keeps one shared record of the chat room to join and whether the join succeeded, and retries the
 * join on the main-thread Handler. joinChatRoom stores the room id; enterRoom and a restored
 * network post rejoinTask at once, and rejoinTask rejoins the stored id unless already entered. A
 * failed join or a lost network clears isEnter and posts rejoinTask 20 seconds later. Retries
 * chain only through those paths: a join skipped because the id is not positive or the manager is
 * disconnected schedules nothing. destroy cancels pending retries before leaving.
 */
package com.yb.ballworld.score.component.manager;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.belnevio.sports.ChatRoomManager;
import com.belnevio.sports.ChatRoomCallback;
import com.yb.ballworld.score.ui.match.score.ScoreRoomCallback;

public class MatchPushManager {
    private static final String Tag = "MatchPushManager";
    /**
     * 20,000 ms, the wait before a retry after a failed join or a network loss.
     */
    private static final long DELAY_TIME = 1000 * 20;
    /**
     * Bound to the main looper, so rejoinTask runs on the main thread whichever thread posts it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set true only by a successful join callback and cleared by a failed join, a network loss and
     * destroy; enterRoom and rejoinTask check it to avoid joining twice.
     */
    private boolean isEnter;
    private long currentRoomId = 0;

    private static MatchPushManager instance;

    /**
     * Rechecks null inside the class lock so two first callers don't each build an instance.
     */
    public static MatchPushManager getInstance() {
        if (instance == null) {
            synchronized (MatchPushManager.class) {
                if (instance == null) {
                    instance = new MatchPushManager();
                }
            }
        }
        return instance;
    }

    /**
     * Removing pending retries first stops one from rejoining after the leave; currentRoomId is
     * kept, so a later enterRoom rejoins the same room.
     */
    public void destroy() {
        handler.removeCallbacks(rejoinTask);
        leaveChatRoom(getCurrentRoomId());
        isEnter = false;
    }

    public void enterRoom() {
        if (isEnterRoom()) {
            return;
        }
        // Clearing queued copies before posting leaves exactly one pending rejoinTask from this
        // call.
        handler.removeCallbacks(rejoinTask);
        handler.post(rejoinTask);
    }

    public long getCurrentRoomId() {
        return currentRoomId;
    }

    public boolean isEnterRoom() {
        return isEnter;
    }

    public void joinChatRoom(Long roomId) {
        // Stored even when the join below is skipped, so later retries use this id.
        currentRoomId = roomId;
        Log.v(Tag, "开始连接房间:" + roomId);
        if (roomId > 0 && ChatRoomManager.getInstance().isConnected()) {
            ChatRoomManager.getInstance().joinRoom(roomId.toString(), new ScoreRoomCallback(roomId) {
                @Override
                public void onSuccess() {
                    isEnter = true;
                    Log.v(Tag, "连接房间(成功):" + String.valueOf(roomId));
                }

                @Override
                public void onFail(int errorCode) {
                    isEnter = false;
                    // The retry goes through rejoinTask, which joins currentRoomId at that time,
                    // possibly a newer id than this callback's roomId.
                    handler.postDelayed(rejoinTask, DELAY_TIME);
                    Log.v(Tag, "连接房间(失败):" + String.valueOf(roomId));
                }
            });
        }
    }

    public void leaveChatRoom(Long roomId) {
        // The leave result is only logged; isEnter is not changed here.
        if (ChatRoomManager.getInstance().isConnected()) {
            ChatRoomManager.getInstance().leaveRoom(roomId.toString(), new ChatRoomCallback() {
                @Override
                public void onSuccess() {
                    Log.v(Tag, "退出房间(成功):" + String.valueOf(roomId));
                }

                @Override
                public void onFail(int errorCode) {
                    Log.v(Tag, "退出房间(失败):" + String.valueOf(roomId));
                }
            });
        }
    }

    /**
     * 网络变化监听
     */
    public void onNetWorkChange(boolean isConnected) {
        Log.v(Tag, "网络发生改变 当前状态连接:" + isConnected);
        if (!isConnected) {
            isEnter = false;
            // Posted without removing earlier copies, so several delayed retries can be queued;
            // each returns early once a join has succeeded.
            handler.postDelayed(rejoinTask, DELAY_TIME);
        } else {
            enterRoom();
        }
    }

    private Runnable rejoinTask = new Runnable() {
        @Override
        public void run() {
            // Checked when the task runs, not when posted, so a retry firing after a successful
            // join does nothing.
            if (isEnterRoom()) {
                return;
            }
            Log.v(Tag, "尝试重连...");
            joinChatRoom(getCurrentRoomId());
        }
    };
}
