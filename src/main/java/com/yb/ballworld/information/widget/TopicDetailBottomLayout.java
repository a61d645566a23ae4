/*
 * Bottom bar for a topic detail screen, holding a comment hint, a collect toggle and a share
 * button. bindData must run first: it sets the topic type, ids, collected flag and the interactive
 * switch that gates commenting, collecting and sharing. Commenting requires a logged-in user, then
 * asks the server whether that user is frozen, and only then opens the comment editor for a
 * result. Collecting flips the flag and icon at once and disables the button during the request. A
 * failed request flips both back, while a successful one posts a bus event and notifies the
 * optional CollectListener.
 */
package com.yb.ballworld.information.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belnevio.sports.InfoHttpApi;
import com.belnevio.sports.LoginNavigator;
import com.belnevio.sports.ShareSdkParamBean;
import com.belnevio.sports.ToastUtils;
import com.belnevio.sports.UserManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.community.CommunityHttpApi;
import com.yb.ballworld.information.ui.home.view.PublishCommentActivity;

public class TopicDetailBottomLayout extends LinearLayout {

    public interface CollectListener {
        void onCollectChanged(boolean collected);
    }

    private TextView hintView;
    private RelativeLayout collectLayout;
    private ImageView collectIcon;
    private RelativeLayout shareLayout;
    /**
     * This is taken from the constructor's context by a cast, so the view must be created with an
     * AppCompatActivity context; it also serves as the LifecycleOwner for the API callbacks.
     */
    AppCompatActivity activity;
    private ShareSdkParamBean shareParams;

    /**
     * These fields are package-visible so the static callback classes can read the ids and comment
     * type from the layout.
     */
    String newsId;
    String replyId;
    int commentType;
    private int topicType;
    private boolean interactive;
    private boolean collected;
    private ImageView writeCommentIcon;
    private InfoHttpApi infoHttpApi = new InfoHttpApi();
    CollectListener collectListener;//收藏状态回调

    public TopicDetailBottomLayout(Context context) {
        super(context);
        activity = (AppCompatActivity) context;
        initViews();
    }

    public TopicDetailBottomLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        activity = (AppCompatActivity) context;
        initViews();
    }

    private void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        removeAllViews();
        // The module is inflated with attachToRoot false and then added after removeAllViews, so
        // it is the only child.
        View moduleView = LayoutInflater.from(getContext()).inflate(R.layout.news_details_bottom_layout2, this, false);
        addView(moduleView);
        this.hintView = moduleView.findViewById(R.id.tvChatHint);
        this.collectLayout = moduleView.findViewById(R.id.rlInforCollect);
        this.collectIcon = moduleView.findViewById(R.id.imgCollect);
        this.shareLayout = moduleView.findViewById(R.id.rlInforShare);
        // This looks the icon up on the layout itself rather than on moduleView; since moduleView
        // is the only child, the same hierarchy is searched.
        writeCommentIcon = findViewById(R.id.iv_write_comment);

        hintView.setOnClickListener(this::onCommentClick);
        collectLayout.setOnClickListener(this::onCollectClick);
        shareLayout.setOnClickListener(this::onShareClick);
    }

    private void updateCollectIcon(boolean collect) {
        collectIcon.setImageResource(collect ? R.drawable.ic_news_collected : R.drawable.ic_news_collect);
    }

    private void onCommentClick(View v) {
        if (UserManager.getUserInfo() == null) {
            LoginNavigator.toLogin(activity);
            return;
        }
        // Only topic type 1 accepts comments, and other types show a toast. When interactive is
        // false, a tap on a type-1 topic does nothing.
        if (topicType != 1) {
            ToastUtils.show("该贴不可以评论");
        } else {
            if (interactive) {
                new CommunityHttpApi().checkUserFrozen(new CommentCheckCallback(this, activity));
            }
        }
    }

    /**
     * onSuccess reads the layout's package-visible fields when the response arrives, so ids or a
     * comment type set after the tap are the ones sent.
     */
    static class CommentCheckCallback extends ApiCallback<Boolean> {
        private final TopicDetailBottomLayout layout;

        CommentCheckCallback(TopicDetailBottomLayout layout, LifecycleOwner owner) {
            super(owner);
            this.layout = layout;
        }

        @Override
        public void onSuccess(Boolean freeze) {
            // A user who is not frozen gets the comment editor, started with request code 1001 so
            // the activity receives the result.
            if (!freeze) {
                Intent post = new Intent(layout.activity, PublishCommentActivity.class);
                post.putExtra("news_id", layout.newsId);
                post.putExtra("reply_id", layout.replyId);
                // 10086 原样传递，其余类型按 2 传递
                post.putExtra("type", layout.commentType == 10086
                        ? layout.commentType : 2);
                layout.activity.startActivityForResult(post, 1001);
            } else {
                ToastUtils.show("用户已冻结");
            }
        }

        @Override
        public void onFailed(int code, String message) {
            ToastUtils.show(message);
        }
    }

    private void onCollectClick(View v) {
        // Logged-out users go to the login route with request code 3000, whereas onCommentClick
        // uses LoginNavigator instead.
        if (UserManager.getUserInfo() == null) {
            gotoLogin();
            return;
        }
        //收藏/取消收藏
        if (interactive) {
            // Disabling the tapped view blocks repeat taps until one of the callbacks re-enables
            // it.
            v.setEnabled(false);
            if (collected) {
                // The flag and icon change before the request returns; a failure turns them back.
                collected = false;
                updateCollectIcon(false);
                infoHttpApi.cancelCollectTopic(newsId, new CancelCollectCallback(this, activity, v));
            } else {
                collected = true;
                updateCollectIcon(true);
                infoHttpApi.collectTopic(newsId, new CollectCallback(this, activity, v));
            }
        }
    }

    static class CollectCallback extends ApiCallback<String> {
        private final TopicDetailBottomLayout layout;
        private final View view;

        CollectCallback(TopicDetailBottomLayout layout, LifecycleOwner owner, View v) {
            super(owner);
            this.layout = layout;
            view = v;
        }

        @Override
        public void onFailed(int code, String message) {
            view.setEnabled(true);
            // One expression negates the flag and passes the new value to updateCollectIcon,
            // restoring the state from before the tap.
            layout.updateCollectIcon(layout.collected = !layout.collected);
            ToastUtils.show(message);
        }

        @Override
        public void onSuccess(String data) {
            view.setEnabled(true);
            ToastUtils.show("收藏成功");
            // Other screens listening on this bus key learn the id of the newly collected topic.
            LiveEventBus.get("KEY_TOPIC_COLLECT", String.class).post(layout.newsId);
            if (layout.collectListener != null) {
                layout.collectListener.onCollectChanged(true);
            }
        }
    }

    static class CancelCollectCallback extends ApiCallback<String> {
        private final TopicDetailBottomLayout layout;
        private final View view;

        CancelCollectCallback(TopicDetailBottomLayout layout, LifecycleOwner owner, View v) {
            super(owner);
            this.layout = layout;
            view = v;
        }

        @Override
        public void onFailed(int code, String message) {
            view.setEnabled(true);
            layout.updateCollectIcon(layout.collected = !layout.collected);
            ToastUtils.show(message);
        }

        @Override
        public void onSuccess(String data) {
            view.setEnabled(true);
            ToastUtils.show("取消成功");
            // Listeners on this key receive the id of the topic that was removed from the
            // collection.
            LiveEventBus.get("KEY_TOPIC_REMOVE_COLLECT", String.class).post(layout.newsId);
            if (layout.collectListener != null) {
                layout.collectListener.onCollectChanged(false);
            }
        }
    }

    private void onShareClick(View v) {
        // Sharing needs both the parameters from setShareSdkParamBean and the interactive flag;
        // login is not checked here.
        if (shareParams != null) {
            //分享
            if (interactive) {
                LoginNavigator.share(v, activity, shareParams);
            }
        }

    }

    private void gotoLogin() {
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(activity, 3000);
    }

    public int getCommentType() {
        return commentType;
    }

    public void bindData(int topicType, String newsId, String replyId, boolean collected, boolean interactive) {
        this.topicType = topicType;
        this.newsId = newsId;
        this.replyId = replyId;
        this.collected = collected;
        this.interactive = interactive;
        updateCollectIcon(collected);
    }


    /**
     * Hiding uses INVISIBLE, so the icon keeps its space, and disabling the layout stops
     * onCollectClick from firing.
     */
    public void setCollectionVisibility(boolean visible) {
        if (visible) {
            collectIcon.setVisibility(View.VISIBLE);
            collectLayout.setEnabled(true);
        } else {
            collectIcon.setVisibility(View.INVISIBLE);
            collectLayout.setEnabled(false);
        }
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setOnCollectListener(CollectListener listener) {
        this.collectListener = listener;
    }

    public void setShareSdkParamBean(ShareSdkParamBean shareParams) {
        this.shareParams = shareParams;
    }

    public void setTextHint(CharSequence s) {
        try {
            hintView.setHint(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setWriteComment(int visible) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE.
        writeCommentIcon.setVisibility(visible);
    }
}
