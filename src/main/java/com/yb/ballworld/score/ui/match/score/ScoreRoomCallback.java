package com.yb.ballworld.score.ui.match.score;

/** The answer to joining the score chat room of the id. */
public abstract class ScoreRoomCallback {
    protected final Long roomId;

    public ScoreRoomCallback(Long roomId) {
        this.roomId = roomId;
    }

    public abstract void onSuccess();

    public abstract void onFail(int errorCode);
}
