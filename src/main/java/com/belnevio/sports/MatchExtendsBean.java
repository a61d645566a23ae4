package com.belnevio.sports;

/** A match's extras in the list: whether it has a video and an animation. */
public class MatchExtendsBean {
    public int matchId;
    public boolean hasVideo;
    public boolean hasAnimation;
}
