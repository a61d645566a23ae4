/*
 * Puts a Glide-loaded image into one of the four compound-drawable slots of a PowerTextView. Each
 * slot method hands load a setter method reference, and load routes every callback of the Glide
 * target (start, failure, ready, cleared) through that setter. The slot therefore shows the
 * placeholder first, then the image or the error drawable. The placeholder resource is read when
 * the request is built, so it must be set before a load starts.
 */
package com.yb.ballworld.widget;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.function.BiConsumer;

/**
 * Loads a PowerTextView's compound drawable from a URL with Glide: the placeholder while it
 * loads and when it fails, then the image.
 */
public class DefaultImageLoader implements PowerTextView.ImageLoader {

    /**
     * Resource id used both as the placeholder and as the error drawable; 0 until
     * setPlaceholderRes is called.
     */
    private int placeholderRes;

    public void setPlaceholderRes(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    private void load(String url, PowerTextView view, BiConsumer<PowerTextView, Drawable> side) {
        // The same resource serves as placeholder and error image, so a failed load leaves the
        // slot showing what it showed while loading.
        Glide.with(view).load(url).placeholder(placeholderRes).error(placeholderRes).into(new CustomTarget<Drawable>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                side.accept(view, placeholder);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                side.accept(view, errorDrawable);
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                side.accept(view, resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // A cleared target must stop showing the loaded drawable, so the slot goes back to
                // the placeholder.
                side.accept(view, placeholder);
            }
        });
    }

    @Override
    public void loadBottom(String url, PowerTextView textView) {
        load(url, textView, PowerTextView::setDrawableBottom);
    }

    @Override
    public void loadLeft(String url, PowerTextView textView) {
        load(url, textView, PowerTextView::setDrawableLeft);
    }

    @Override
    public void loadRight(String url, PowerTextView textView) {
        load(url, textView, PowerTextView::setDrawableRight);
    }

    @Override
    public void loadTop(String url, PowerTextView textView) {
        load(url, textView, PowerTextView::setDrawableTop);
    }
}
