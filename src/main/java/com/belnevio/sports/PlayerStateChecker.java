package com.belnevio.sports;

import com.dueeeke.videoplayer.videoview.DanmukuVideoView;

/** Whether a player can be started again: it has an address to play. */
public class PlayerStateChecker {

    public static boolean isReady(DanmukuVideoView videoView) {
        return videoView != null && videoView.getUrl() != null;
    }
}
