/*
 * Title bar that remembers the color and image resource ids declared in its XML attributes and
 * applies them again whenever a skin is applied. The constructor reads the attributes and applies
 * them once, then creates a background helper that loads its own attributes. applySkin repeats
 * both steps: the stored ids first, then the helper. Background ids set through
 * setBackgroundResource are passed on to the helper as well.
 */
package com.github.zalsabex.flycotablayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import com.belnevio.sports.BackgroundSkinHelper;
import com.belnevio.sports.ColorResolver;
import com.belnevio.sports.SkinDrawableResolver;
import com.belnevio.sports.SkinResourceIds;
import com.yb.ballworld.baselib.R;
import com.yb.ballworld.common.widget.CommonTitleBar;

/**
 * 可换肤的 CommonTitleBar。
 */
public class SkinCommonTitleBar extends CommonTitleBar {

    private BackgroundSkinHelper skinHelper;

    /**
     * Normalized resource ids. A value of 0 means the attribute was absent (the getResourceId
     * default) or normalized to 0, and the matching setter is skipped.
     */
    private int titleBarColorRes = 0;
    private int statusBarColorRes = 0;
    private int centerTextColorRes = 0;
    private int rightTextColorRes = 0;
    private int leftImageRes = 0;
    private int rightImageRes = 0;

    public SkinCommonTitleBar(Context context) {
        this(context, null);
    }

    public SkinCommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attributes are read before the helper exists, so this first applySkinResources pass
        // never touches the helper.
        loadAttributes(context, attrs);
        skinHelper = new BackgroundSkinHelper(this);
        skinHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = null;
        try {
            // This two-argument call passes no defStyleAttr, so values from the caller's default
            // style attribute are not read here. Only the helper receives defStyleAttr.
            ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);

            titleBarColorRes = SkinResourceIds.normalize(
                    ta.getResourceId(R.styleable.CommonTitleBar_titleBarColor, 0));
            statusBarColorRes = SkinResourceIds.normalize(
                    ta.getResourceId(R.styleable.CommonTitleBar_statusBarColor, 0));
            centerTextColorRes = SkinResourceIds.normalize(
                    ta.getResourceId(R.styleable.CommonTitleBar_centerTextColor, 0));
            rightTextColorRes = SkinResourceIds.normalize(
                    ta.getResourceId(R.styleable.CommonTitleBar_rightTextColor, 0));
            leftImageRes = SkinResourceIds.normalize(
                    ta.getResourceId(R.styleable.CommonTitleBar_leftImageResource, 0));
            rightImageRes = SkinResourceIds.normalize(
                    ta.getResourceId(R.styleable.CommonTitleBar_rightImageResource, 0));
        } finally {
            // ta stays null if obtainStyledAttributes throws, and this check stops a
            // NullPointerException from hiding that original error.
            if (ta != null) {
                ta.recycle();
            }
        }
        applySkinResources();
    }

    private void applySkinResources() {
        // Every call looks each id up again through the resolvers. For example, a titleBarColor of
        // 0 leaves the superclass background as it is.
        if (titleBarColorRes != 0) {
            setBackgroundColor(ColorResolver.getColor(getContext(), titleBarColorRes));
        }
        if (statusBarColorRes != 0) {
            setStatusBarColor(ColorResolver.getColor(getContext(), statusBarColorRes));
        }
        if (centerTextColorRes != 0) {
            setCenterTextColor(ColorResolver.getColor(getContext(), centerTextColorRes));
        }
        if (rightTextColorRes != 0) {
            setRightTextColor(ColorResolver.getColor(getContext(), rightTextColorRes));
        }
        if (leftImageRes != 0) {
            setLeftImageResource(SkinDrawableResolver.getDrawableResId(getContext(), leftImageRes));
        }
        if (rightImageRes != 0) {
            setRightImageResource(SkinDrawableResolver.getDrawableResId(getContext(), rightImageRes));
        }
    }

    @Override
    public void applySkin() {
        applySkinResources();
        // The null check covers calls made before the constructor assigns the helper, such as from
        // the superclass constructor.
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        // The superclass is updated first, then the helper is told of the new id.
        super.setBackgroundResource(resId);
        if (skinHelper != null) {
            skinHelper.onSetBackgroundResource(resId);
        }
    }
}
