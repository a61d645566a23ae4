package com.yb.ballworld.baselib.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yb.ballworld.baselib.R;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.base.BaseFragment;

import java.util.List;

/**
 * An in-app web page: loads the URL it is given (argument KEY_WEB_URL), shows the loading
 * progress, reloads on pull, hands file inputs and links to the subclass, and adds the JS bridges
 * the page needs (KEY_WEB_JS_TYPE, or the list KEY_WEB_JS_LIST). The page's title goes to the
 * title view of the hosting screen (R.id.web_title), if it has one.
 */
public abstract class BaseWebFragment extends BaseFragment {

    public static final String KEY_WEB_URL = "KEY_WEB_URL";
    public static final String KEY_WEB_TITLE = "KEY_WEB_TITLE";
    public static final String KEY_WEB_JS_TYPE = "KEY_WEB_JS_TYPE";
    public static final String KEY_WEB_JS_LIST = "KEY_WEB_JS_LIST";

    /** The JS bridge type (201, 204, …), -1 for the default bridge. */
    protected int typeJs = -1;
    /** The JS bridge types, when the page needs more than one. */
    protected List<Integer> typeJsList;
    private String webUrl;
    private String webTitle;

    protected abstract int getContentResID();

    protected int getMenuResID() {
        return 0;
    }

    protected abstract ProgressBar getProgressBar();

    public abstract WebView getWebView();

    protected abstract SmartRefreshLayout getSmartRefreshLayout();

    protected abstract void addWebJsInteract(Intent intent, WebView webView);

    public abstract boolean shouldOverrideUrlLoading(WebView view, String url);

    @Override
    protected int getLayoutId() {
        return getContentResID();
    }

    @Override
    protected void getIntentData() {
        Bundle args = getArguments();
        if (args != null) {
            webUrl = args.getString(KEY_WEB_URL);
            webTitle = args.getString(KEY_WEB_TITLE);
            typeJs = args.getInt(KEY_WEB_JS_TYPE, -1);
            typeJsList = args.getIntegerArrayList(KEY_WEB_JS_LIST);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        WebView webView = getWebView();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return BaseWebFragment.this.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                getProgressBar().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                getProgressBar().setVisibility(View.GONE);
                SmartRefreshLayout refresh = getSmartRefreshLayout();
                if (refresh != null) {
                    refresh.finishRefresh();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    showPageError(String.valueOf(error.getDescription()));
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                getProgressBar().setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (webTitle == null || webTitle.isEmpty()) {
                    setPageTitle(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
                BaseWebFragment.this.onShowFileChooser(view, filePathCallback);
                return true;
            }
        });
        SmartRefreshLayout refresh = getSmartRefreshLayout();
        if (refresh != null) {
            refresh.setOnRefreshListener(layout -> onReload());
        }
        addWebJsInteract(getActivity() == null ? null : getActivity().getIntent(), webView);
        if (webTitle != null && !webTitle.isEmpty()) {
            setPageTitle(webTitle);
        }
    }

    @Override
    protected void initData() {
        if (webUrl != null && !webUrl.isEmpty()) {
            getWebView().loadUrl(webUrl);
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return findView(R.id.placeholder_web);
    }

    /** The address now shown, or the one given before the page has loaded. */
    public String getWebUrl() {
        WebView webView = getView() == null ? null : getWebView();
        String url = webView == null ? null : webView.getUrl();
        return url == null || url.isEmpty() ? webUrl : url;
    }

    public void onReload() {
        getWebView().reload();
    }

    /** Whether the page shown is the first one (nothing to go back to). */
    public boolean isOriginalUrl() {
        return !getWebView().canGoBack();
    }

    public Activity getPageActivity() {
        return requireActivity();
    }

    /** Shows the title in the hosting screen's title view. */
    public void setPageTitle(String title) {
        Activity activity = getActivity();
        TextView titleView = activity == null ? null : activity.findViewById(R.id.web_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /** A menu entry of getMenuResID() was chosen. */
    public boolean onMenuItemSelected(int itemId) {
        return true;
    }

    /** The back button of the hosting screen. */
    public void onBackClick() {
        getPageActivity().finish();
    }

    /** The close button of the hosting screen. */
    public void rightClick() {
        getPageActivity().finish();
    }

    /** A file input of an old WebView (one file). */
    protected void onShowFileChooser(ValueCallback<Uri> filePathCallback) {
        filePathCallback.onReceiveValue(null);
    }

    /** A file input. */
    protected void onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback) {
        filePathCallback.onReceiveValue(null);
    }
}
