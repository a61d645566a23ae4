package com.yb.ballworld.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yb.ballworld.baselib.R;

/**
 * The plain loading dialog the base screens show: a spinner, an image slot and a line of text.
 * stopAnim() stops the spinner so a screen can put a result image and text in its place.
 */
public class LoadingDialog extends Dialog {

    private final ProgressBar progressBar;
    private final ImageView loadingIv;
    private final TextView contentTv;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        progressBar = new ProgressBar(context);
        loadingIv = new ImageView(context);
        loadingIv.setVisibility(ImageView.GONE);
        contentTv = new TextView(context);
        contentTv.setGravity(Gravity.CENTER);
        contentTv.setText(R.string.base_dialog_loading);
        box.addView(progressBar);
        box.addView(loadingIv);
        box.addView(contentTv);
        setContentView(box, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(false);
    }

    /** Sets the line of text and restarts the spinner. */
    public void setContent(String text) {
        contentTv.setText(text == null || text.isEmpty() ? getContext().getString(R.string.base_dialog_loading) : text);
        progressBar.setVisibility(ProgressBar.VISIBLE);
        loadingIv.setVisibility(ImageView.GONE);
    }

    /** Stops the spinner and shows the image slot instead. */
    public void stopAnim() {
        progressBar.setVisibility(ProgressBar.GONE);
        loadingIv.setVisibility(ImageView.VISIBLE);
    }

    public ImageView getLoadingIv() {
        return loadingIv;
    }

    public TextView getContentTv() {
        return contentTv;
    }
}
