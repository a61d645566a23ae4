package com.yb.ballworld.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.yb.ballworld.baselib.R;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.dialog.LoadingDialog;
import com.yb.ballworld.common.widget.CommonTitleBar;

import java.lang.ref.WeakReference;

/**
 * The base of the app's screens. onCreate sets the content from {@link #viewBindRootView()} (or,
 * when that gives null, from {@link #getLayoutId()}), sets up the status bar with
 * {@link #initImmersionBar()}, then runs, in this order and synchronously:
 * getIntentData → initVM → initView → bindEvent → initData.
 *
 * Page states (loading, empty, error) go to the {@link PlaceholderView} the screen returns from
 * {@link #getPlaceholderView()}; without one they show nothing. Clicks on views given this
 * activity as their listener go to {@link #processClick(View)}.
 */
public abstract class SystemBarActivity extends AppCompatActivity implements View.OnClickListener {

    protected Context mContext;
    private final PageSupport pageSupport = new PageSupport();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        View root = viewBindRootView();
        if (root != null) {
            setContentView(root);
        } else if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        initImmersionBar();
        getIntentData();
        initVM();
        initView();
        wireRefreshLayout();
        bindEvent();
        initData();
    }

    /** Set-up between initView and bindEvent for the refresh base; nothing here. */
    void wireRefreshLayout() {
    }

    /** The screen's layout, used when {@link #viewBindRootView()} gives null. */
    protected int getLayoutId() {
        return 0;
    }

    /** The screen's root view from its view binding, or null to use {@link #getLayoutId()}. */
    public View viewBindRootView() {
        return null;
    }

    protected void getIntentData() {
    }

    protected void initVM() {
    }

    protected void initView() {
    }

    protected void bindEvent() {
    }

    protected void initData() {
    }

    protected void processClick(View v) {
    }

    @Override
    public void onClick(View v) {
        processClick(v);
    }

    /** Colours the status bar with {@link #getStatusBarColor()}, with dark icons. */
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(getStatusBarColor()).statusBarDarkFont(true, 0.2f).init();
    }

    /** The status bar's colour resource. */
    protected int getStatusBarColor() {
        return R.color.base_status_bar;
    }

    protected CommonTitleBar getCommonTitleBar() {
        return null;
    }

    public PlaceholderView getPlaceholderView() {
        return null;
    }

    public Context getContext() {
        return this;
    }

    public LayoutInflater getLayouInflater() {
        return getLayoutInflater();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    /** The activity-scoped view model of this class. */
    public <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        return BaseViewModel.withOwner(new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(modelClass), this);
    }

    // ---- page states ----

    public void showPageLoading() {
        PageSupport.showPageLoading(getPlaceholderView());
    }

    public void hidePageLoading() {
        PageSupport.hidePageLoading(getPlaceholderView());
    }

    public void showPageEmpty() {
        showPageEmpty(null);
    }

    public void showPageEmpty(String message) {
        PageSupport.showPageEmpty(getPlaceholderView(), message);
    }

    public void showPageError(String message) {
        PageSupport.showPageError(getPlaceholderView(), message);
    }

    /** The error page for a failure code: the placeholder's own error message. */
    public void showPageError(int code) {
        showPageError(null);
    }

    // ---- dialog and toasts ----

    public void showDialogLoading() {
        showDialogLoading(null);
    }

    public void showDialogLoading(String message) {
        pageSupport.showDialogLoading(this, message);
    }

    public void hideDialogLoading() {
        pageSupport.hideDialogLoading();
    }

    public WeakReference<LoadingDialog> getLoadingDialog() {
        return pageSupport.getLoadingDialog();
    }

    public void showToastMsgShort(String message) {
        PageSupport.toast(this, message, Toast.LENGTH_SHORT);
    }

    public void showToastMsgLong(String message) {
        PageSupport.toast(this, message, Toast.LENGTH_LONG);
    }

    @Override
    protected void onDestroy() {
        hideDialogLoading();
        super.onDestroy();
    }
}
