package com.belnevio.sports;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yb.ballworld.baselib.data.live.ChatMsgBody;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Images drawn inside chat text (badges by URL): loaded in the background at a given size into a
 * cache shared by the app, read back from it when the text is built. When a load ends, the
 * target it was started for is handed to the callback on the main thread.
 */
public class ChatImageLoader {

    private static final LruCache<String, Drawable> CACHE = new LruCache<>(64);

    private final Context context;

    public ChatImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    /** A copy of the cached image (its bounds are the caller's), or null. */
    public Drawable getCachedDrawable(String url) {
        Drawable cached = url == null ? null : CACHE.get(url);
        return cached == null || cached.getConstantState() == null ? cached : cached.getConstantState().newDrawable().mutate();
    }

    public <T> Disposable load(List<ImageSpec> specs, T target, MainThreadCallback<T> callback) {
        return Observable.fromIterable(specs)
                .doOnNext(spec -> {
                    try {
                        CACHE.put(spec.url, Glide.with(context).load(spec.url).submit(spec.width, spec.height).get());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> callback.onMainThread(target), Throwable::printStackTrace);
    }

    public void cancel(Disposable tag) {
        tag.dispose();
    }

    /** An image to load and the size to load it at. */
    public static class ImageSpec {
        public final String url;
        public final int width;
        public final int height;

        public ImageSpec(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }
    }

    /** The list position a load was started for. */
    public static class LoadTag {
        public final int position;

        public LoadTag(int position) {
            this.position = position;
        }
    }

    /** The row a load was started for: its text view, message and position. */
    public static class LoadTarget {
        public final TextView view;
        public final ChatMsgBody body;
        public final int position;

        public LoadTarget(TextView view, ChatMsgBody body, int position) {
            this.view = view;
            this.body = body;
            this.position = position;
        }
    }
}
