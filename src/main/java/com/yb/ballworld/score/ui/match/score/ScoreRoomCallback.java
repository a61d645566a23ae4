package com.yb.ballworld.score.ui.match.score;

import com.belnevio.sports.ChatRoomCallback;

/** The answer to joining the score chat room of the id. */
public abstract class ScoreRoomCallback implements ChatRoomCallback {
    protected final Long roomId;

    public ScoreRoomCallback(Long roomId) {
        this.roomId = roomId;
    }

    public abstract void onSuccess();

    public abstract void onFail(int errorCode);
}
