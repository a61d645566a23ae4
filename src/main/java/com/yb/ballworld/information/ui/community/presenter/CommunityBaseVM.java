package com.yb.ballworld.information.ui.community.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.yb.ballworld.common.presenter.LoadMoreVM;
import com.yb.ballworld.information.data.CommunityPost;

import java.util.List;

/** A paged list of community posts (see LoadMoreVM). */
public abstract class CommunityBaseVM extends LoadMoreVM<CommunityPost> {

    public CommunityBaseVM(@NonNull Application application) {
        super(application);
    }

    /** In a circle's list the featured posts carry the "精" mark. */
    public void ifShowCircleJc(List<CommunityPost> posts) {
        for (CommunityPost post : posts) {
            post.showJc = "1".equals(post.recommendStatus);
        }
    }
}
