// Stand-in for DKPlayer's video view with a danmaku layer (com.dueeeke.videoplayer), not served
// on Maven Central: a FrameLayout that plays nothing and records what it was told: the address and
// headers, the play state, mute, its controller and the mask laid over it (both as children).
package com.dueeeke.videoplayer.videoview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

public class DanmukuVideoView extends FrameLayout {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    private String url;
    private Map<String, String> headers;
    private int state = STATE_IDLE;
    private boolean mute;
    private View controller;
    private View mask;

    public DanmukuVideoView(Context context) {
        super(context);
    }

    public void setVideoController(View controller) {
        swap(this.controller, controller);
        this.controller = controller;
    }

    public void setUrl(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void start() {
        if (url != null) {
            state = STATE_PLAYING;
        }
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            state = STATE_PAUSED;
        }
    }

    public void release() {
        state = STATE_IDLE;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void addMask(View mask) {
        swap(this.mask, mask);
        this.mask = mask;
    }

    public void removeMask() {
        swap(mask, null);
        mask = null;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public int getCurrentPlayState() {
        return state;
    }

    public boolean isMute() {
        return mute;
    }

    private void swap(View old, View now) {
        if (old != null) {
            removeView(old);
        }
        if (now != null) {
            if (now.getParent() != null) {
                ((ViewGroup) now.getParent()).removeView(now);
            }
            addView(now, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
