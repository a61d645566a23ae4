package com.yb.ballworld.baselib.widget.placeholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.yb.ballworld.baselib.R;

/**
 * The page-state view a screen lays over its content: loading (a spinner and a line of text),
 * empty (an image and a message) or error (an image and a message; a tap calls the retry
 * listener). Hidden, it is GONE and the content shows.
 */
public class PlaceholderView extends FrameLayout {

    public static final int STATE_HIDDEN = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;

    private final ProgressBar progressBar;
    private final ImageView imageView;
    private final TextView textView;
    private int state = STATE_HIDDEN;
    private int emptyImageRes = R.drawable.base_ic_empty;
    private int errorImageRes = R.drawable.base_ic_error;
    private OnClickListener retryListener;

    public PlaceholderView(Context context) {
        this(context, null);
    }

    public PlaceholderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceholderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        progressBar = new ProgressBar(context);
        imageView = new ImageView(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(context, R.color.base_hint_text));
        box.addView(progressBar, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        box.addView(imageView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        box.addView(textView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Taps on the error state retry; taps on other states are swallowed so the content below
        // does not react.
        setClickable(true);
        super.setOnClickListener(v -> {
            if (state == STATE_ERROR && retryListener != null) {
                retryListener.onClick(v);
            }
        });
        // Nothing to show until a state is asked for.
        setVisibility(GONE);
    }

    public void showLoading() {
        showLoading(getContext().getString(R.string.base_page_loading));
    }

    public void showLoading(String text) {
        apply(STATE_LOADING, 0, text);
    }

    /** Hides the placeholder, whatever state it shows. */
    public void hideLoading() {
        state = STATE_HIDDEN;
        setVisibility(GONE);
    }

    public void showEmpty() {
        showEmpty(getContext().getString(R.string.base_page_empty));
    }

    public void showEmpty(String text) {
        apply(STATE_EMPTY, emptyImageRes, text == null ? getContext().getString(R.string.base_page_empty) : text);
    }

    public void showError() {
        showError(getContext().getString(R.string.base_page_error));
    }

    public void showError(String text) {
        apply(STATE_ERROR, errorImageRes, text == null ? getContext().getString(R.string.base_page_error) : text);
    }

    public void setEmptyImage(@DrawableRes int resId) {
        emptyImageRes = resId;
        if (state == STATE_EMPTY) {
            imageView.setImageResource(resId);
        }
    }

    public void setPageErrorRetryListener(OnClickListener listener) {
        retryListener = listener;
    }

    /** One of STATE_HIDDEN, STATE_LOADING, STATE_EMPTY, STATE_ERROR. */
    public int getState() {
        return state;
    }

    public TextView getTextView() {
        return textView;
    }

    private void apply(int newState, int imageRes, String text) {
        state = newState;
        progressBar.setVisibility(newState == STATE_LOADING ? VISIBLE : GONE);
        imageView.setVisibility(imageRes != 0 ? VISIBLE : GONE);
        if (imageRes != 0) {
            imageView.setImageResource(imageRes);
        }
        textView.setText(text);
        setVisibility(View.VISIBLE);
        bringToFront();
    }
}
