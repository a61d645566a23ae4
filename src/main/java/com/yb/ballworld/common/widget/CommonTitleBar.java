/*
 * Builds the title bar entirely in code: the constructor adds the back button, centre title, right
 * image button, right text and a hairline to the RelativeLayout, then reads the XML attributes and
 * passes each through the same public setters callers use, so an attribute and a later call behave
 * alike. Taps on the three clickable views all arrive at this view's onClick, which turns them
 * into an action code for the single OnTitleBarListener. The status-bar methods walk the context
 * chain to its Activity and configure it through ImmersionBar; with no Activity in the chain they
 * do nothing.
 */
package com.yb.ballworld.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.yb.ballworld.baselib.R;

/**
 * The screens' title bar: a back button on the left, a title in the centre, a text and an image
 * button on the right. Taps go to the listener as actions: {@link #ACTION_LEFT_BUTTON} (2) for the
 * back button, {@link #ACTION_RIGHT_TEXT} (3) for the right text or right button. Without a
 * listener the back button finishes the hosting activity.
 *
 * XML attributes (res/values/base_attrs.xml): centerText, centerTextColor, rightText,
 * rightTextColor, leftImageResource, rightImageResource, titleBarColor, statusBarColor,
 * showBottomLine.
 */
public class CommonTitleBar extends RelativeLayout implements View.OnClickListener, com.belnevio.sports.SkinView {

    /**
     * The right text and the right image button both report 3; the listener tells them apart by
     * the view or by extra, which is null for the image button.
     */
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;

    /** Title bar taps: action is 2 for back, 3 for the right side; extra is the tapped text, if any. */
    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    private final ImageButton leftImageButton;
    private final TextView centerTextView;
    private final TextView rightTextView;
    private final ImageButton rightImageButton;
    private final View bottomLine;
    /**
     * Null until setListener is called; while null, the back button finishes the activity and
     * right-side taps are dropped.
     */
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are dp scaled by density: at density 3 the bar is at least 132 px tall and the
        // buttons get 36 px padding on each side.
        float density = context.getResources().getDisplayMetrics().density;
        int barHeight = (int) (44 * density);
        int pad = (int) (12 * density);
        setMinimumHeight(barHeight);

        leftImageButton = new ImageButton(context);
        leftImageButton.setId(View.generateViewId());
        leftImageButton.setBackground(null);
        leftImageButton.setImageResource(R.drawable.base_ic_back);
        leftImageButton.setContentDescription(context.getString(R.string.base_title_back));
        leftImageButton.setScaleType(ImageButton.ScaleType.CENTER_INSIDE);
        leftImageButton.setPadding(pad, pad, pad, pad);
        // Square touch target as tall as the bar, pinned to the start edge and centred vertically.
        LayoutParams lp = new LayoutParams(barHeight, barHeight);
        lp.addRule(ALIGN_PARENT_START);
        lp.addRule(CENTER_VERTICAL);
        addView(leftImageButton, lp);

        centerTextView = new TextView(context);
        centerTextView.setSingleLine(true);
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        centerTextView.setTypeface(Typeface.DEFAULT_BOLD);
        centerTextView.setGravity(Gravity.CENTER);
        centerTextView.setTextColor(ContextCompat.getColor(context, R.color.base_title_text));
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred in the whole bar rather than between the side buttons, so the title's position
        // does not shift with what the right side shows.
        lp.addRule(CENTER_IN_PARENT);
        addView(centerTextView, lp);

        rightImageButton = new ImageButton(context);
        // The generated id is what the right text's START_OF rule refers to, so it must exist
        // before that rule is built.
        rightImageButton.setId(View.generateViewId());
        rightImageButton.setBackground(null);
        rightImageButton.setScaleType(ImageButton.ScaleType.CENTER_INSIDE);
        rightImageButton.setPadding(pad, pad, pad, pad);
        // Hidden until setRightImageResource gets a non-zero id.
        rightImageButton.setVisibility(GONE);
        lp = new LayoutParams(barHeight, barHeight);
        lp.addRule(ALIGN_PARENT_END);
        lp.addRule(CENTER_VERTICAL);
        addView(rightImageButton, lp);

        rightTextView = new TextView(context);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightTextView.setGravity(Gravity.CENTER);
        rightTextView.setPadding(pad, 0, pad, 0);
        rightTextView.setTextColor(ContextCompat.getColor(context, R.color.base_title_text));
        // Hidden until setRightText gets non-empty text.
        rightTextView.setVisibility(GONE);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        lp.addRule(START_OF, rightImageButton.getId());
        lp.addRule(CENTER_VERTICAL);
        addView(rightTextView, lp);

        bottomLine = new View(context);
        bottomLine.setBackgroundColor(ContextCompat.getColor(context, R.color.base_title_line));
        bottomLine.setVisibility(GONE);
        // At least 1 px: at density 1, 0.5 dp truncates to 0 and Math.max lifts it to 1; at
        // density 3, 1.5 truncates to 1.
        lp = new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) (0.5f * density)));
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomLine, lp);

        // A bar built in code has no attributes and keeps the defaults above: back icon, empty
        // title, right views hidden, no bottom line.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
            // hasValue keeps an absent colour attribute from applying the fallback 0, which is a
            // fully transparent colour.
            if (ta.hasValue(R.styleable.CommonTitleBar_titleBarColor)) {
                setBackgroundColor(ta.getColor(R.styleable.CommonTitleBar_titleBarColor, 0));
            }
            String center = ta.getString(R.styleable.CommonTitleBar_centerText);
            if (center != null) {
                setCenterTitle(center);
            }
            if (ta.hasValue(R.styleable.CommonTitleBar_centerTextColor)) {
                setCenterTextColor(ta.getColor(R.styleable.CommonTitleBar_centerTextColor, 0));
            }
            String right = ta.getString(R.styleable.CommonTitleBar_rightText);
            if (right != null) {
                setRightText(right);
            }
            if (ta.hasValue(R.styleable.CommonTitleBar_rightTextColor)) {
                setRightTextColor(ta.getColor(R.styleable.CommonTitleBar_rightTextColor, 0));
            }
            // A resource id of 0 means the attribute is absent, so the built-in back icon stays.
            int leftImage = ta.getResourceId(R.styleable.CommonTitleBar_leftImageResource, 0);
            if (leftImage != 0) {
                setLeftImageResource(leftImage);
            }
            int rightImage = ta.getResourceId(R.styleable.CommonTitleBar_rightImageResource, 0);
            if (rightImage != 0) {
                setRightImageResource(rightImage);
            }
            bottomLine.setVisibility(ta.getBoolean(R.styleable.CommonTitleBar_showBottomLine, false) ? VISIBLE : GONE);
            // The TypedArray must be recycled once read; nothing reads ta after this.
            ta.recycle();
        }

        // All three clickable views share this view as their listener; onClick tells them apart by
        // identity.
        leftImageButton.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        rightImageButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compares view identity, so only the three views created in the constructor produce an
        // action.
        if (v == leftImageButton) {
            if (listener != null) {
                listener.onClicked(v, ACTION_LEFT_BUTTON, null);
            } else {
                // Default back behaviour when no listener is set; if the context chain holds no
                // Activity, the tap has no effect.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        } else if (v == rightTextView || v == rightImageButton) {
            if (listener != null) {
                // extra carries the right text's current string for a text tap and null for an
                // image-button tap.
                listener.onClicked(v, ACTION_RIGHT_TEXT,
                        v == rightTextView ? rightTextView.getText().toString() : null);
            }
        }
    }

    /**
     * Unwraps ContextWrapper layers, such as a theme wrapper around the activity, until an
     * Activity turns up; reaching a context that is not a wrapper ends the loop with null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            // Checked before unwrapping because Activity is itself a ContextWrapper; unwrapping
            // first would step past it.
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public void setCenterTitle(String title) {
        centerTextView.setText(title);
    }

    public void setCenterTextColor(int color) {
        centerTextView.setTextColor(color);
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
        // Null or empty text hides the view, so it takes no space and cannot be tapped; a later
        // non-empty text shows it again.
        rightTextView.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void setRightTextColor(int color) {
        rightTextView.setTextColor(color);
    }

    public void setLeftImageResource(@DrawableRes int resId) {
        leftImageButton.setImageResource(resId);
    }

    public void setRightImageResource(@DrawableRes int resId) {
        rightImageButton.setImageResource(resId);
        // An id of 0 hides the button; any other id shows it.
        rightImageButton.setVisibility(resId != 0 ? VISIBLE : GONE);
    }

    /** Status-bar icons over the bar: mode 1 light (for a dark background), otherwise dark. */
    public void setStatusBarMode(int mode) {
        Activity activity = findActivity(getContext());
        if (activity != null) {
            // Mode 1 turns dark status-bar font off; any other value, 0 included, turns it on.
            // init() applies the setting to the activity's window at once.
            ImmersionBar.with(activity).statusBarDarkFont(mode != 1).init();
        }
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    /** The status bar's colour behind the bar. */
    public void setStatusBarColor(int color) {
        Activity activity = findActivity(getContext());
        if (activity != null) {
            // Goes through ImmersionBar on the host activity, so it changes the whole window's
            // status bar rather than this view.
            ImmersionBar.with(activity).statusBarColorInt(color).init();
        }
    }

    /** The plain bar has no skinned resources; SkinCommonTitleBar looks its own up again. */
    @Override
    public void applySkin() {
    }
}
