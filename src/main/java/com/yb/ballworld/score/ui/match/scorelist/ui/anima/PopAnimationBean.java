package com.yb.ballworld.score.ui.match.scorelist.ui.anima;

/** A queued popup: its score or event, when it was queued, and whether the host scored. */
public class PopAnimationBean {
    public Object data;
    public long time;
    public boolean isHost;

    public PopAnimationBean(Object data, long time) {
        this.data = data;
        this.time = time;
    }

    public PopAnimationBean(Object data, long time, boolean isHost) {
        this(data, time);
        this.isHost = isHost;
    }
}
