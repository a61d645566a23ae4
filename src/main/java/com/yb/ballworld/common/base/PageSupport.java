/*
 * The static helpers forward to a placeholder or refresh layout and do nothing when it is null.
 * The one instance field is per owner, because each base creates its own PageSupport to keep its
 * loading dialog between show and hide.
 */
package com.yb.ballworld.common.base;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.dialog.LoadingDialog;

import java.lang.ref.WeakReference;

/**
 * What {@link SystemBarActivity} and {@link BaseFragment} (and their refresh bases) do alike: page
 * states on a placeholder (nothing without one), the loading dialog, toasts, and the refresh
 * layout's listeners and switches (nothing without a layout).
 */
final class PageSupport {

    /**
     * Weak, so the dialog can be collected; once the reference is cleared, the next show builds a
     * new dialog and hide does nothing.
     */
    private WeakReference<LoadingDialog> loadingDialog;

    static void showPageLoading(PlaceholderView placeholder) {
        if (placeholder != null) {
            placeholder.showLoading();
        }
    }

    static void hidePageLoading(PlaceholderView placeholder) {
        if (placeholder != null) {
            placeholder.hideLoading();
        }
    }

    static void showPageEmpty(PlaceholderView placeholder, String message) {
        if (placeholder != null) {
            placeholder.showEmpty(message);
        }
    }

    static void showPageError(PlaceholderView placeholder, String message) {
        if (placeholder != null) {
            placeholder.showError(message);
        }
    }

    /** Shows the loading dialog with the message, unless the activity is gone or finishing. */
    void showDialogLoading(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Reuses the live dialog, so repeated shows change its text instead of stacking dialogs.
        LoadingDialog dialog = loadingDialog == null ? null : loadingDialog.get();
        if (dialog == null) {
            dialog = new LoadingDialog(activity);
            loadingDialog = new WeakReference<>(dialog);
        }
        dialog.setContent(message);
        // Showing only when hidden keeps a second call from showing the same dialog again.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Dismisses only a dialog that is still referenced and showing, so calling it with none shown,
     * as onDestroy does, has no effect.
     */
    void hideDialogLoading() {
        LoadingDialog dialog = loadingDialog == null ? null : loadingDialog.get();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    WeakReference<LoadingDialog> getLoadingDialog() {
        return loadingDialog;
    }

    /**
     * A null context, such as a fragment's context once it is detached, shows no toast.
     */
    static void toast(Context context, String message, int duration) {
        if (context != null) {
            Toast.makeText(context, message, duration).show();
        }
    }

    /**
     * Unlike the enable helpers, this takes no null layout; both callers check for null before
     * calling.
     */
    static void listenToRefresh(SmartRefreshLayout refreshLayout, Runnable onRefresh, Runnable onLoadMore) {
        refreshLayout.setOnRefreshListener(layout -> onRefresh.run());
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore.run());
    }

    static void enableRefresh(SmartRefreshLayout refreshLayout, boolean enable) {
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(enable);
        }
    }

    static void enableLoadMore(SmartRefreshLayout refreshLayout, boolean enable) {
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(enable);
        }
    }
}
