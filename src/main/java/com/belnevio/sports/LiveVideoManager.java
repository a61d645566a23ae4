package com.belnevio.sports;

/** Picks the address to play out of a live stream's source (its playAddr). */
public abstract class LiveVideoManager {

    protected String source;

    public void setSource(String source) {
        this.source = source;
    }

    /** The address to play. */
    public String getUrl() {
        return source;
    }

    /** The address of a quality ("高清", "原画质"), or null when the stream has none. */
    public abstract String getUrlByQuality(String qualityName);
}
