/*
 * Compact author row showing an avatar, nickname and post date from a UserInfoData. setData stores
 * the object and refreshes the three views, and a null leaves whatever was shown before. Taps on
 * the avatar or name reach this view's onClick, which forwards them to the listener given to
 * setOnClickListeners, so one outside listener handles both.
 */
package com.yb.ballworld.information.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belnevio.sports.ImageLoader;
import com.yb.ballworld.baselib.R;
import com.yb.ballworld.common.widget.STCircleImageView;
import com.yb.ballworld.information.data.UserInfoData;

public class UserInfoView extends LinearLayout implements View.OnClickListener {

    private TextView nameView;
    private TextView dateView;
    private UserInfoData data;
    private STCircleImageView headView;
    /**
     * This listener is separate from View's own click listener and is set through
     * setOnClickListeners rather than setOnClickListener.
     */
    private OnClickListener clickListener;

    public UserInfoView(Context context) {
        super(context);
        initViews();
    }

    public UserInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public UserInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void refreshViews() {
        if (data != null) {
            nameView.setText(data.getNickname());
            dateView.setText(data.getPostDate());
            loadHeadImage(getContext(), data.getHeadImgUrl(), headView);
        }
    }

    private void initViews() {
        // Clearing children first ensures the layout appears only once inside this view.
        removeAllViews();
        // Inflating with this view as root attaches the layout and returns this view, so
        // moduleView is the layout itself.
        View moduleView = LayoutInflater.from(getContext()).inflate(
                R.layout.view_user_info, this);
        headView = moduleView.findViewById(R.id.iv_user_head_info);
        nameView = moduleView.findViewById(R.id.tv_name_info);
        dateView = moduleView.findViewById(R.id.tv_date_info);
        headView.setOnClickListener(this);
        nameView.setOnClickListener(this);
    }

    /**
     * 加载用户头像
     */
    public void loadHeadImage(Context context, String imageUrl, ImageView imageView) {
        // The default user drawable is passed as the fallback image for the given URL.
        ImageLoader.loadImageWithDefault(context, imageUrl, imageView, R.drawable.ic_user_default);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // The tapped view is passed through, so the listener can tell the avatar from the name
            // by id.
            clickListener.onClick(v);
        }
    }

    public void setData(UserInfoData data) {
        this.data = data;
        refreshViews();
    }

    public void setOnClickListeners(@Nullable OnClickListener l) {
        this.clickListener = l;
    }
}
