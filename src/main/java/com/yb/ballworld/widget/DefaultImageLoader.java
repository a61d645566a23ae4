package com.yb.ballworld.widget;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads an image URL into one side of a {@link PowerTextView} with Glide; the placeholder (if
 * set) shows while it loads and when it fails.
 */
public class DefaultImageLoader implements PowerTextView.ImageLoader {

    private int placeholderRes;

    public void setPlaceholderRes(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    @Override
    public void loadBottom(String url, PowerTextView textView) {
        load(url, textView, PowerTextView.BOTTOM);
    }

    @Override
    public void loadLeft(String url, PowerTextView textView) {
        load(url, textView, PowerTextView.LEFT);
    }

    @Override
    public void loadRight(String url, PowerTextView textView) {
        load(url, textView, PowerTextView.RIGHT);
    }

    @Override
    public void loadTop(String url, PowerTextView textView) {
        load(url, textView, PowerTextView.TOP);
    }

    private void load(String url, PowerTextView textView, int side) {
        Drawable placeholder = placeholderRes == 0 ? null : ContextCompat.getDrawable(textView.getContext(), placeholderRes);
        set(textView, side, placeholder);
        if (url == null || url.isEmpty()) {
            return;
        }
        Glide.with(textView).load(url).into(new CustomViewTarget<PowerTextView, Drawable>(textView) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                set(view, side, resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                set(view, side, placeholder);
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable drawable) {
            }
        });
    }

    private static void set(PowerTextView view, int side, Drawable drawable) {
        if (side == PowerTextView.LEFT) {
            view.setDrawableLeft(drawable);
        } else if (side == PowerTextView.TOP) {
            view.setDrawableTop(drawable);
        } else if (side == PowerTextView.RIGHT) {
            view.setDrawableRight(drawable);
        } else {
            view.setDrawableBottom(drawable);
        }
    }
}
