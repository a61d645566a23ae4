package com.yb.ballworld.information.data;

import android.os.Handler;
import android.os.Looper;

import com.belnevio.sports.MainThreadCallback;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

/** A post in the community: in a circle, by a user, maybe featured ("精"). */
public class CommunityPost implements MultiItemEntity {

    private static final Gson GSON = new Gson();

    public long id;
    public long circleId;
    public String title;
    public String content;
    public String nickname;
    /** "1": a featured post. */
    public String recommendStatus;
    /** Whether its list marks it as featured; see CommunityBaseVM.ifShowCircleJc. */
    public boolean showJc;
    private int itemViewType;

    /** A copy of the post made off the main thread, handed back on it. */
    public static void clone(CommunityPost post, MainThreadCallback<CommunityPost> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            CommunityPost copy = GSON.fromJson(GSON.toJson(post), CommunityPost.class);
            main.post(() -> callback.onMainThread(copy));
        }).start();
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    @Override
    public int getItemType() {
        return itemViewType;
    }
}
