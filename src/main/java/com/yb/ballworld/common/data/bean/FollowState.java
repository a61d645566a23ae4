package com.yb.ballworld.common.data.bean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * A follow or unfollow of a user, told to every screen that lists follows. hashCode() is the
 * sender's hash given to the post, so a sender can skip its own change.
 */
public class FollowState {

    private static final String KEY = "KEY_FOLLOW_STATE_CHANGE";

    private final boolean follow;
    private final String userId;
    private final int senderHash;

    private FollowState(boolean follow, String userId, int senderHash) {
        this.follow = follow;
        this.userId = userId;
        this.senderHash = senderHash;
    }

    public static void postFollowChangeEvent(boolean follow, String userId) {
        postFollowChangeEvent(follow, userId, 0);
    }

    public static void postFollowChangeEvent(boolean follow, String userId, int senderHash) {
        LiveEventBus.get(KEY, FollowState.class).post(new FollowState(follow, userId, senderHash));
    }

    public static void registerFollowChangeEvent(LifecycleOwner owner, Observer<FollowState> observer) {
        LiveEventBus.get(KEY, FollowState.class).observe(owner, observer);
    }

    public boolean isFollow() {
        return follow;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        return senderHash;
    }
}
