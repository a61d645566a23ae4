package com.belnevio.sports;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import android.graphics.drawable.Drawable;

/**
 * Loads images into views with Glide. A path without a host is taken on the backend's base URL.
 */
public class ImageLoader {

    private static Object source(String url) {
        return url == null || url.isEmpty() || url.contains("://") ? url : ApiUrl.of(url);
    }

    private static RequestBuilder<Drawable> request(Context context, String url) {
        return Glide.with(context).load(source(url));
    }

    public static void loadImage(Context context, String url, ImageView view) {
        request(context, url).into(view);
    }

    /** The image, with the placeholder shown while it loads and when it fails. */
    public static void loadImage(Context context, String url, ImageView view, int placeholder) {
        request(context, url).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void loadWithOptions(Context context, String url, ImageView view, int placeholder, RequestOptions options, boolean centerCrop) {
        RequestOptions o = options;
        if (placeholder != 0) {
            o = o.placeholder(placeholder).error(placeholder);
        }
        if (centerCrop) {
            o = o.centerCrop();
        }
        request(context, url).apply(o).into(view);
    }

    /** An avatar: round, with the default picture while loading and on failure. */
    public static void loadHeader(Context context, String url, ImageView view, int defaultRes) {
        request(context, url).apply(RequestOptions.circleCropTransform().placeholder(defaultRes).error(defaultRes)).into(view);
    }

    public static void loadImageWithDefault(Context context, String url, ImageView view, int defaultRes) {
        request(context, url).apply(new RequestOptions().placeholder(defaultRes).error(defaultRes)).into(view);
    }

    public static void loadImageWithSize(Context context, String url, ImageView view, int width, int height) {
        request(context, url).apply(new RequestOptions().override(width, height)).into(view);
    }

    /** An avatar, round. */
    public static void loadAvatar(Context context, String url, ImageView view) {
        request(context, url).apply(RequestOptions.circleCropTransform()).into(view);
    }

    /** The image with rounded corners (radius in dp) over the placeholder. */
    public static void loadRoundedImage(Context context, String url, ImageView view, int placeholder, int radiusDp, boolean centerCrop) {
        loadWithOptions(context, url, view, placeholder,
                RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(DensityUtils.dp(radiusDp))), centerCrop);
    }
}
