package com.belnevio.sports;

/** A robot (relayed) stream: one address, played with the Referer of AppConfig. */
public class RobotLiveVideoManager extends LiveVideoManager {

    @Override
    public String getUrlByQuality(String qualityName) {
        return source;
    }
}
