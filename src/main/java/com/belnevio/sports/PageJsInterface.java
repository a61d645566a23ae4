/*
 * Lets a page's script set the host screen's title. The JS call is moved to the main thread and
 * handed to the listener only while the fragment is added. attach must run before the page can
 * call in, because setTitle reads the fragment; the listener may be set at any time.
 */
package com.belnevio.sports;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * The default JS bridge of an in-app page ("page"): the page may set the screen's title.
 */
public class PageJsInterface {

    /** Hears the title the page sets. */
    public interface TitleListener {
        void onTitle(String title);
    }

    /**
     * JavascriptInterface calls arrive on a WebView background thread, so the listener is reached
     * through this main-thread handler.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private WebView webView;
    private Fragment fragment;
    private TitleListener titleListener;

    public void attach(Context context, WebView webView, Fragment fragment) {
        this.context = context;
        this.webView = webView;
        this.fragment = fragment;
    }

    public String getName() {
        return "page";
    }

    public void setTitleListener(TitleListener titleListener) {
        this.titleListener = titleListener;
    }

    @JavascriptInterface
    public void setTitle(String title) {
        // The check runs on the main thread when the post runs, so a title that arrives after the
        // fragment is removed is dropped.
        main.post(() -> {
            if (titleListener != null && fragment.isAdded()) {
                titleListener.onTitle(title);
            }
        });
    }
}
