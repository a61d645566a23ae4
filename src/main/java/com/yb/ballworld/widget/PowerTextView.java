/*
 * A text view that draws a background shape, state-dependent backgrounds and sized compound
 * drawables from custom XML attributes. The constructor reads each attribute into fields, keeping
 * a resource id when one is given and a literal value otherwise, then calls applySkin. applySkin
 * rebuilds the background through createBg, then createBgSelector, then applyBackground, and
 * re-bounds the four compound drawables. Ids are resolved at that moment, through the skin
 * resolvers when the helper was built and through ContextCompat when it was not. Calling applySkin
 * again re-resolves the stored ids, while literal values stay as first read.
 */
package com.yb.ballworld.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.belnevio.sports.CompatPowerTextHelper;
import com.belnevio.sports.ColorResolver;
import com.belnevio.sports.SkinView;
import com.belnevio.sports.SkinDrawableResolver;
import com.yb.ballworld.baselib.R;

import java.util.ArrayList;
import java.util.List;

public class PowerTextView extends AppCompatTextView implements SkinView {

    public static final String TAG = "PowerTextView";

    /**
     * Leading hex digit that checkResourceId treats as marking an id to ignore;
     * Integer.toHexString drops leading zeros, so 0x01080000 becomes "1080000" and matches.
     */
    protected static final String SYSTEM_ID_PREFIX = "1";

    /**
     * Zero doubles as "no resource" for ids and as "no explicit size" for DrawableHolder width and
     * height in the setDrawable methods.
     */
    public static final int INVALID_ID = 0x0;

    /**
     * Indexes into mDrawables; the order 0 to 3 matches the left, top, right, bottom order of
     * getCompoundDrawables and setCompoundDrawables, which applyCompoundDrawablesRelativeResource
     * relies on when it copies by position.
     */
    static final int LEFT = 0x0;
    static final int TOP = 0x1;
    static final int RIGHT = 0x2;
    static final int BOTTOM = 0x3;

    /**
     * One holder per side, all four created in the constructor before applySkin runs; every method
     * that reads it assumes no slot is null.
     */
    private final DrawableHolder[] mDrawables = new DrawableHolder[4];

    /**
     * Created lazily by getImageLoader and then kept, so the factory is consulted at most once.
     */
    private ImageLoader mImageLoader;
    private ImageLoaderFactory mImageLoaderFactory;

    /**
     * The android:background id, kept so getBackground can re-resolve it on each skin pass;
     * checkResourceId may reset it to INVALID_ID.
     */
    private int mBackgroundResId;
    /**
     * Null when construction or attribute loading threw; every resource lookup then falls back to
     * ContextCompat instead of the skin resolvers.
     */
    private CompatPowerTextHelper compatPowerTextHelper;

    // 根据xml配置的bgShapeType属性，设置相应的形状
    private int bgShapeType;                               // bgShapeType
    /**
     * Radii and ring sizes below use -1 as "not set", the default passed to the TypedArray
     * getters; createBg tests for it before applying each value.
     */
    private float bgRadius;                                // 矩形四个角的半径
    private float bgTopLeftRadius;                         // 矩形左上角半径
    private float bgTopRightRadius;                        // 矩形右上角半径
    private float bgBottomLeftRadius;                      // 矩形左下角半径
    private float bgBottomRightRadius;                     // 矩形右下角半径
    /**
     * Each ResId field below pairs with a value field: a non-zero id is resolved later and wins,
     * and the value is read from the TypedArray only when the id is 0, as for a literal color
     * written in XML.
     */
    private int bgSolidResId;                              // 实心填充色
    private ColorStateList bgSolid;                        // 实心填充色
    private GradientDrawable.Orientation bgGradientAngle;          // 设置渐变色，渐变的角度
    private int bgStartColorResId;                         // 渐变开始颜色
    /**
     * Start, center and end colors use -1 as "not set"; createBg adds only the set ones to the
     * gradient, in start, center, end order.
     */
    private int bgStartColor;
    private int bgCenterColorResId;                        // 渐变中心颜色
    private int bgCenterColor;
    private int bgEndColorResId;                           // 渐变结束颜色
    private int bgEndColor;
    private int bgStroke;                                  // 边框宽度
    private int bgStrokeColorResId;                        // 边框颜色
    private ColorStateList bgStrokeColor;                  // 边框颜色
    private int bgStrokeDash;                              // 单个虚线的宽度
    private int bgStrokeGap;                               // 虚线之间间隔长度

    private int bgInnerRadius;                             // 内环半径
    private int bgThickness;                               // 圆环厚度
    private float bgInnerRadiusRatio;                      // 内环半径与矩形宽度(高度)比例：bg_innerRadiusRatio > 0时有效
    private float bgThicknessRatio;                        // 圆环厚度与矩形宽度(高度)比例：bg_thicknessRatio > 0时有效

    /**
     * State backgrounds follow the same id-or-drawable rule; createBgSelector resolves the id each
     * time it runs and overwrites the drawable field with the result.
     */
    private int bgPressedResId;                            // 点击背景
    private Drawable bgPressed;                            // 点击背景
    private int bgCheckedResId;                            // 选中背景
    private Drawable bgChecked;                            // 选中背景
    private int bgCheckableResId;                          // 可勾选背景
    private Drawable bgCheckable;                          // 可勾选背景
    private int bgSelectedResId;                           // 选中背景
    private Drawable bgSelected;                           // 选中背景
    private int bgFocusedResId;                            // 焦点背景
    private Drawable bgFocused;                            // 焦点背景
    private int bgEnabledResId;                            // 可用背景
    private Drawable bgEnabled;                            // 可用背景

    public PowerTextView(@NonNull Context context) {
        this(context, null);
    }

    public PowerTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * Order matters here: the helper loads its attributes before applySkin, and the four
     * DrawableHolders exist before applyCompoundDrawablesRelativeResource indexes them.
     */
    public PowerTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Any Throwable from the helper, errors included, is swallowed so the view still inflates
        // without skin support.
        try {
            compatPowerTextHelper = new CompatPowerTextHelper(this);
            compatPowerTextHelper.loadFromAttributes(attrs, defStyleAttr);
        } catch (Throwable e) {
            compatPowerTextHelper = null;
        }
        /* 获取相关属性的值 */
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PowerTextView);
        // Compound Drawable
        initDrawables(LEFT,
                ta,
                R.styleable.PowerTextView_drawableLeft_width,
                R.styleable.PowerTextView_drawableLeft_height);
        initDrawables(RIGHT, ta,
                R.styleable.PowerTextView_drawableRight_width,
                R.styleable.PowerTextView_drawableRight_height);
        initDrawables(TOP, ta,
                R.styleable.PowerTextView_drawableTop_width,
                R.styleable.PowerTextView_drawableTop_height);
        initDrawables(BOTTOM,
                ta,
                R.styleable.PowerTextView_drawableBottom_width,
                R.styleable.PowerTextView_drawableBottom_height);

        // Only a resource background is remembered; a literal color background leaves
        // mBackgroundResId at 0, so getBackground then returns the view's own background.
        if (ta.hasValue(R.styleable.PowerTextView_android_background)) {
            mBackgroundResId = ta.getResourceId(R.styleable.PowerTextView_android_background, 0);
        }
        // -1 means no shape attribute, in which case createBg keeps the existing background; other
        // values are handed straight to GradientDrawable.setShape.
        bgShapeType = ta.getInt(R.styleable.PowerTextView_bgShapeType, -1);
        bgRadius = ta.getDimensionPixelSize(R.styleable.PowerTextView_bg_radius, -1);
        bgTopLeftRadius = ta.getDimensionPixelSize(R.styleable.PowerTextView_bg_topLeftRadius, -1);
        bgTopRightRadius = ta.getDimensionPixelSize(R.styleable.PowerTextView_bg_topRightRadius, -1);
        bgBottomLeftRadius = ta.getDimensionPixelSize(R.styleable.PowerTextView_bg_bottomLeftRadius, -1);
        bgBottomRightRadius = ta.getDimensionPixelSize(R.styleable.PowerTextView_bg_bottomRightRadius, -1);
        bgSolidResId = ta.getResourceId(R.styleable.PowerTextView_bg_solid, 0);
        if (bgSolidResId == 0) {
            bgSolid = ta.getColorStateList(R.styleable.PowerTextView_bg_solid);
        }
        // The enum index is mapped to an Orientation by ordinal, with 0 when the attribute is
        // absent.
        bgGradientAngle = getBgGradientAngle(ta.getInt(R.styleable.PowerTextView_bg_gradientAngle, 0));
        bgStartColorResId = ta.getResourceId(R.styleable.PowerTextView_bgStartColor, 0);
        if (bgStartColorResId == 0) {
            bgStartColor = ta.getColor(R.styleable.PowerTextView_bgStartColor, -1);
        }
        bgCenterColorResId = ta.getResourceId(R.styleable.PowerTextView_bgCenterColor, 0);
        if (bgCenterColorResId == 0) {
            bgCenterColor = ta.getColor(R.styleable.PowerTextView_bgCenterColor, -1);
        }
        bgEndColorResId = ta.getResourceId(R.styleable.PowerTextView_bgEndColor, 0);
        if (bgEndColorResId == 0) {
            bgEndColor = ta.getColor(R.styleable.PowerTextView_bgEndColor, -1);
        }
        bgStroke = ta.getDimensionPixelSize(R.styleable.PowerTextView_bg_stroke, -1);
        bgStrokeColorResId = ta.getResourceId(R.styleable.PowerTextView_bg_strokeColor, 0);
        if (bgStrokeColorResId == 0) {
            bgStrokeColor = ta.getColorStateList(R.styleable.PowerTextView_bg_strokeColor);
        }
        // Dash and gap default to 0 rather than -1, since they are passed to setStroke
        // unconditionally whenever a stroke is drawn.
        bgStrokeDash = ta.getDimensionPixelSize(R.styleable.PowerTextView_bg_strokeDash, 0);
        bgStrokeGap = ta.getDimensionPixelSize(R.styleable.PowerTextView_bg_strokeGap, 0);
        bgInnerRadius = ta.getDimensionPixelSize(R.styleable.PowerTextView_bg_innerRadius, -1);
        bgThickness = ta.getDimensionPixelSize(R.styleable.PowerTextView_bg_thickness, -1);
        bgInnerRadiusRatio = ta.getFloat(R.styleable.PowerTextView_bg_innerRadiusRatio, -1);
        bgThicknessRatio = ta.getFloat(R.styleable.PowerTextView_bg_thicknessRatio, -1);
        // 点击背景色
        bgPressedResId = ta.getResourceId(R.styleable.PowerTextView_bg_pressed, 0);
        if (bgPressedResId == 0) {
            bgPressed = ta.getDrawable(R.styleable.PowerTextView_bg_pressed);
        }
        // 选中背景色
        bgCheckedResId = ta.getResourceId(R.styleable.PowerTextView_bg_checked, 0);
        if (bgCheckedResId == 0) {
            bgChecked = ta.getDrawable(R.styleable.PowerTextView_bg_checked);
        }
        // 可勾选背景
        bgCheckableResId = ta.getResourceId(R.styleable.PowerTextView_bg_checkable, 0);
        if (bgCheckableResId == 0) {
            bgCheckable = ta.getDrawable(R.styleable.PowerTextView_bg_checkable);
        }
        // 选中背景
        bgSelectedResId = ta.getResourceId(R.styleable.PowerTextView_bg_selected, 0);
        if (bgSelectedResId == 0) {
            bgSelected = ta.getDrawable(R.styleable.PowerTextView_bg_selected);
        }
        // 焦点背景
        bgFocusedResId = ta.getResourceId(R.styleable.PowerTextView_bg_focused, 0);
        if (bgFocusedResId == 0) {
            bgFocused = ta.getDrawable(R.styleable.PowerTextView_bg_focused);
        }
        // 可用背景
        bgEnabledResId = ta.getResourceId(R.styleable.PowerTextView_bg_enabled, 0);
        if (bgEnabledResId == 0) {
            bgEnabled = ta.getDrawable(R.styleable.PowerTextView_bg_enabled);
        }
        // Recycled before applySkin, which reads only fields, never the TypedArray.
        ta.recycle();
        // First build of background and compound drawables; the helper's own applySkin runs after
        // them.
        applySkin();
    }

    /**
     * Builds the shape, wraps it in a state selector and installs it; does nothing when both come
     * out null.
     */
    private void applyBackground() {
        Drawable drawable = createBg();

        Drawable d = createBgSelector(drawable);
        if (d != null) {
            // setBackground can replace the padding with the new drawable's own padding, so the
            // current padding is saved here and restored after.
            int ps = getPaddingLeft();
            int pt = getPaddingTop();
            int pe = getPaddingRight();
            int pb = getPaddingBottom();

            ViewCompat.setBackground(this, d);
            setPadding(ps, pt, pe, pb);
        }
    }

    /**
     * Takes the drawables from the skin helper at runtime, and from the view itself in layout
     * preview or when the helper failed, then fixes their bounds to the configured sizes.
     */
    private void applyCompoundDrawablesRelativeResource() {
        Drawable[] drawables;
        if (compatPowerTextHelper != null && !isInEditMode()) {
            drawables = compatPowerTextHelper.obtainCompoundDrawables();
        } else {
            //默认处理
            drawables = getCompoundDrawables();
        }
        if (drawables == null)
            return;
        for (int i = 0; i < 4; i++) {
            if (drawables[i] != null) {
                // A size of 0 is filled in from the drawable and written back into the holder, so
                // later passes keep that size even if the drawable changes; e.g. width attribute
                // absent and an intrinsic 48x48 drawable gives bounds 0,0,48,48.
                if (mDrawables[i].width == 0)
                    mDrawables[i].width = drawables[i].getIntrinsicWidth();
                if (mDrawables[i].height == 0)
                    mDrawables[i].height = drawables[i].getIntrinsicHeight();
                drawables[i].setBounds(0, 0, mDrawables[i].width, mDrawables[i].height);
            }
            // Null entries are copied too, which clears that side on the following
            // setCompoundDrawables.
            mDrawables[i].drawable = drawables[i];
        }
        // Uses absolute sides, not start and end, so left and right do not swap in right-to-left
        // layouts.
        setCompoundDrawables(mDrawables[LEFT].drawable, mDrawables[TOP].drawable, mDrawables[RIGHT].drawable, mDrawables[BOTTOM].drawable);
    }

    /**
     * Returns the id unchanged unless its hex form begins with SYSTEM_ID_PREFIX; e.g. 0x7f080001
     * gives "7f080001" and is kept, while 0x01080000 gives "1080000" and becomes INVALID_ID. Zero
     * gives "0" and passes through as 0.
     */
    private int checkResourceId(int resId) {
        String id = Integer.toHexString(resId);
        // 检查id的值是否为1xxxxxx，如果是则说明是系统默认的xml，并非用户自定义
        if (id.startsWith(SYSTEM_ID_PREFIX)) {
            resId = INVALID_ID;
        }
        return resId;
    }

    /**
     * Linear search over the Orientation values by ordinal; e.g. 2 gives RIGHT_LEFT, and any index
     * outside 0 to 7, such as 9, falls back to TOP_BOTTOM.
     */
    private GradientDrawable.Orientation getBgGradientAngle(int index) {
        for (GradientDrawable.Orientation angle : GradientDrawable.Orientation.values()) {
            if (angle.ordinal() == index) {
                return angle;
            }
        }
        return GradientDrawable.Orientation.TOP_BOTTOM;
    }

    /**
     * Builds the eight-value array setCornerRadii expects, an x,y pair per corner in top-left,
     * top-right, bottom-right, bottom-left order. Returns null when no corner is set so createBg
     * can fall back to bgRadius; a corner left unset stays 0, e.g. only top-left 8px gives
     * [8,8,0,0,0,0,0,0].
     */
    private float[] getCorners() {
        float[] res = null;
        if (bgTopLeftRadius != -1) {
            if (res == null) {
                res = new float[8];
            }
            res[0] = res[1] = bgTopLeftRadius;
        }
        if (bgTopRightRadius != -1) {
            if (res == null) {
                res = new float[8];
            }

            res[2] = res[3] = bgTopRightRadius;
        }
        if (bgBottomRightRadius != -1) {
            if (res == null) {
                res = new float[8];
            }
            res[4] = res[5] = bgBottomRightRadius;
        }
        if (bgBottomLeftRadius != -1) {
            if (res == null) {
                res = new float[8];
            }
            res[6] = res[7] = bgBottomLeftRadius;
        }
        return res;
    }

    /**
     * Uses the factory only while no loader exists yet; if there is no factory or it returns null,
     * a DefaultImageLoader is created. After that the cached loader is returned, so a factory set
     * later is ignored.
     */
    private ImageLoader getImageLoader() {
        if (mImageLoaderFactory != null && mImageLoader == null) {
            mImageLoader = mImageLoaderFactory.createImageLoader();
        }
        if (mImageLoader == null)
            mImageLoader = new DefaultImageLoader();

        return mImageLoader;
    }

    /**
     * Only records the configured size, 0 when absent; the drawable itself is attached later by
     * applySkin or the setDrawable methods.
     */
    private void initDrawables(int index, TypedArray ta, int widthAttr, int heightAttr) {
        DrawableHolder holder = new DrawableHolder();
        holder.width = ta.getDimensionPixelSize(widthAttr, 0);
        holder.height = ta.getDimensionPixelSize(heightAttr, 0);
        mDrawables[index] = holder;
    }


    @Override
    public void applySkin() {
        // Background goes first, then compound drawables, and the helper's own applySkin runs
        // last.
        applyBackground();
        applyCompoundDrawablesRelativeResource();
        if (compatPowerTextHelper != null) compatPowerTextHelper.applySkin();
    }

    /**
     * Returns the current background untouched when no shape is configured; otherwise builds a new
     * GradientDrawable from the stored attributes on every call.
     */
    public Drawable createBg() {
        if (bgShapeType == -1)
            return getBackground();

        // Collects zero to three gradient colors; for each slot a usable resource id wins over the
        // literal value. With none, a plain GradientDrawable is made and only the solid fill
        // colors it.
        List<Integer> colors = new ArrayList<>(4);
        int color;
        if (checkResourceId(bgStartColorResId) != INVALID_ID) {
            color = getColor(bgStartColorResId);
            colors.add(color);
        } else if (bgStartColor != -1) {
            colors.add(bgStartColor);
        }
        if (checkResourceId(bgCenterColorResId) != INVALID_ID) {
            color = getColor(bgCenterColorResId);
            colors.add(color);
        } else if (bgCenterColor != -1) {
            colors.add(bgCenterColor);
        }
        if (checkResourceId(bgEndColorResId) != INVALID_ID) {
            color = getColor(bgEndColorResId);
            colors.add(color);
        } else if (bgEndColor != -1) {
            colors.add(bgEndColor);
        }

        GradientDrawable gd = null;
        int size = colors.size();
        if (size != 0) {
            int[] cl = new int[size];
            for (int i = 0; i < size; i++) {
                cl[i] = colors.get(i);
            }
            gd = new GradientDrawable(bgGradientAngle, cl);
        } else {
            gd = new GradientDrawable();
        }
        gd.setShape(bgShapeType);
        // 设置矩形四个圆角的半径
        float[] corners = getCorners();
        // Per-corner radii take priority; bgRadius is used only when not a single corner was set.
        if (corners != null)
            gd.setCornerRadii(corners);
        else if (bgRadius != -1)
            gd.setCornerRadius(bgRadius);
        //填充色
        if (bgSolidResId != INVALID_ID)
            bgSolid = getColorStateList(bgSolidResId);
        if (bgSolid != null)
            gd.setColor(bgSolid);
        // Carries over any color filter of the current background, which getBackground may
        // re-resolve from mBackgroundResId.
        if (getBackground() != null)
            gd.setColorFilter(getBackground().getColorFilter());

        // Only a positive width draws a stroke; the stroke color id, if any, is re-resolved on
        // each call.
        if (bgStroke > 0) {
            if (bgStrokeColorResId != INVALID_ID) {
                bgStrokeColor = getColorStateList(bgStrokeColorResId);
            }
            gd.setStroke(bgStroke, bgStrokeColor, bgStrokeDash, bgStrokeGap);
        }
        // Ring sizes; these GradientDrawable thickness and inner radius setters exist only from API 29 (Q).
        if (bgShapeType == GradientDrawable.RING && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A positive thickness ratio is applied first, then the absolute thickness and inner
            // radius are set in any case, followed by a positive inner radius ratio.
            if (bgThicknessRatio > 0) {
                gd.setThicknessRatio(bgThicknessRatio);
            }
            gd.setThickness(bgThickness);
            gd.setInnerRadius(bgInnerRadius);
            if (bgInnerRadiusRatio > 0) {
                gd.setInnerRadiusRatio(bgInnerRadiusRatio);
            }
        }
        return gd;
    }

    /**
     * Wraps src in a StateListDrawable only if at least one state background exists; otherwise
     * returns src itself. StateListDrawable picks the first matching entry, so precedence follows
     * the addState order here: pressed, focused, selected, checkable, checked, enabled, then src.
     */
    public Drawable createBgSelector(Drawable src) {
        StateListDrawable bg = null;
        //按下背景色
        if (checkResourceId(bgPressedResId) != INVALID_ID) {
            bgPressed = getDrawableCompat(bgPressedResId);
        }
        if (bgPressed != null) {
            bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_pressed}, bgPressed);
        }

        //焦点背景色
        if (checkResourceId(bgFocusedResId) != INVALID_ID) {
            bgFocused = getDrawableCompat(bgFocusedResId);
        }
        if (bgFocused != null) {
            if (bg == null) {
                bg = new StateListDrawable();
            }
            bg.addState(new int[]{android.R.attr.state_focused}, bgFocused);
        }

        //选中背景色
        if (checkResourceId(bgSelectedResId) != INVALID_ID) {
            bgSelected = getDrawableCompat(bgSelectedResId);
        }
        if (bgSelected != null) {
            if (bg == null) {
                bg = new StateListDrawable();
            }
            bg.addState(new int[]{android.R.attr.state_selected}, bgSelected);
        }

        //可勾选背景色
        if (checkResourceId(bgCheckableResId) != INVALID_ID) {
            bgCheckable = getDrawableCompat(bgCheckableResId);
        }
        if (bgCheckable != null) {
            if (bg == null) {
                bg = new StateListDrawable();
            }
            bg.addState(new int[]{android.R.attr.state_checkable}, bgCheckable);
        }

        //勾选背景色
        if (checkResourceId(bgCheckedResId) != INVALID_ID) {
            bgChecked = getDrawableCompat(bgCheckedResId);
        }
        if (bgChecked != null) {
            if (bg == null) {
                bg = new StateListDrawable();
            }
            bg.addState(new int[]{android.R.attr.state_checked}, bgChecked);
        }

        //可用背景色
        if (checkResourceId(bgEnabledResId) != INVALID_ID) {
            bgEnabled = getDrawableCompat(bgEnabledResId);
        }
        if (bgEnabled != null) {
            if (bg == null) {
                bg = new StateListDrawable();
            }
            bg.addState(new int[]{android.R.attr.state_enabled}, bgEnabled);
        }

        if (bg != null) {
            // An empty state set matches every state, so src is added last as the fallback; added
            // earlier it would hide every entry after it.
            bg.addState(new int[]{}, src);
        }
        return (bg != null) ? bg : src;
    }

    /**
     * Overridden so that a remembered background resource is re-resolved on each call instead of
     * returning the drawable currently set on the view. A filtered id is cleared for good, and
     * from then on the view's own background is returned.
     */
    @Override
    public Drawable getBackground() {
        mBackgroundResId = checkResourceId(mBackgroundResId);
        if (mBackgroundResId == INVALID_ID) {
            return super.getBackground();
        }
        return getDrawableCompat(mBackgroundResId);
    }


    /**
     * Routes through ColorResolver when the skin helper exists, else ContextCompat; unlike
     * getColorStateList it does not filter the id itself, so callers run checkResourceId first as
     * createBg does.
     */
    public int getColor(int resId) {
        if (compatPowerTextHelper != null) {
            return ColorResolver.getColor(getContext(), resId);
        } else {
            return ContextCompat.getColor(getContext(), resId);
        }
    }

    public ColorStateList getColorStateList(int resId) {
        // Filtered or zero ids give null rather than a lookup.
        if (checkResourceId(resId) == INVALID_ID) return null;
        if (compatPowerTextHelper != null) {
            return ColorResolver.getColorStateList(getContext(), resId);
        } else {
            return ContextCompat.getColorStateList(getContext(), resId);
        }
    }

    /**
     * Same helper-or-ContextCompat choice as getColor, for drawables.
     */
    public Drawable getDrawableCompat(int resId) {
        if (compatPowerTextHelper != null) {
            return SkinDrawableResolver.getDrawable(getContext(), resId);
        } else {
            return ContextCompat.getDrawable(getContext(), resId);
        }
    }

    /**
     * Returns the live holder, so changing its width or height affects the next setDrawable or
     * applySkin call.
     */
    public DrawableHolder getDrawablesBottom() {
        return mDrawables[BOTTOM];
    }

    public DrawableHolder getDrawablesLeft() {
        return mDrawables[LEFT];
    }

    public DrawableHolder getDrawablesRight() {
        return mDrawables[RIGHT];
    }

    public DrawableHolder getDrawablesTop() {
        return mDrawables[TOP];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    /**
     * super sets the raw resource first; recording the id then lets applyBackground rebuild
     * through getBackground, which resolves the id itself. When a shape type is configured, the
     * new resource only lends its color filter.
     */
    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        mBackgroundResId = resid;
        applyBackground();
    }

    /**
     * Sizes the drawable from the holder, using its intrinsic size for any dimension left at 0,
     * without storing that size; null clears the bottom side. All four sides are reapplied from
     * the holders.
     */
    public void setDrawableBottom(Drawable drawable) {
        if (drawable != null) {
            int width = mDrawables[BOTTOM].width != INVALID_ID ? mDrawables[BOTTOM].width : drawable.getIntrinsicWidth();
            int height = mDrawables[BOTTOM].height != INVALID_ID ? mDrawables[BOTTOM].height : drawable.getIntrinsicHeight();
            drawable.setBounds(0, 0, width, height);
        }
        mDrawables[BOTTOM].drawable = drawable;
        setCompoundDrawables(mDrawables[LEFT].drawable, mDrawables[TOP].drawable, mDrawables[RIGHT].drawable, mDrawables[BOTTOM].drawable);
    }

    /**
     * Hands the url and this view to the image loader; what gets loaded and when a drawable is set
     * is left to the loader.
     */
    public void setDrawableBottom(String url) {
        getImageLoader().loadBottom(url, this);
    }

    /**
     * Same sizing rule as setDrawableBottom; e.g. holder width 24 and height 0 with a 48x48
     * drawable gives bounds 0,0,24,48.
     */
    public void setDrawableLeft(Drawable drawable) {
        if (drawable != null) {
            int width = mDrawables[LEFT].width != INVALID_ID ? mDrawables[LEFT].width : drawable.getIntrinsicWidth();
            int height = mDrawables[LEFT].height != INVALID_ID ? mDrawables[LEFT].height : drawable.getIntrinsicHeight();
            drawable.setBounds(0, 0, width, height);
        }
        mDrawables[LEFT].drawable = drawable;
        setCompoundDrawables(mDrawables[LEFT].drawable, mDrawables[TOP].drawable, mDrawables[RIGHT].drawable, mDrawables[BOTTOM].drawable);
    }

    public void setDrawableLeft(String url) {
        getImageLoader().loadLeft(url, this);
    }

    /**
     * Right side only; the other three sides are re-sent unchanged from their holders.
     */
    public void setDrawableRight(Drawable drawable) {
        if (drawable != null) {
            int width = mDrawables[RIGHT].width != INVALID_ID ? mDrawables[RIGHT].width : drawable.getIntrinsicWidth();
            int height = mDrawables[RIGHT].height != INVALID_ID ? mDrawables[RIGHT].height : drawable.getIntrinsicHeight();
            drawable.setBounds(0, 0, width, height);
        }
        mDrawables[RIGHT].drawable = drawable;
        setCompoundDrawables(mDrawables[LEFT].drawable, mDrawables[TOP].drawable, mDrawables[RIGHT].drawable, mDrawables[BOTTOM].drawable);
    }

    public void setDrawableRight(String url) {
        getImageLoader().loadRight(url, this);
    }

    public void setDrawableTop(Drawable drawable) {
        if (drawable != null) {
            int width = mDrawables[TOP].width != INVALID_ID ? mDrawables[TOP].width : drawable.getIntrinsicWidth();
            int height = mDrawables[TOP].height != INVALID_ID ? mDrawables[TOP].height : drawable.getIntrinsicHeight();
            drawable.setBounds(0, 0, width, height);
        }
        mDrawables[TOP].drawable = drawable;
        setCompoundDrawables(mDrawables[LEFT].drawable, mDrawables[TOP].drawable, mDrawables[RIGHT].drawable, mDrawables[BOTTOM].drawable);
    }

    public void setDrawableTop(String url) {
        getImageLoader().loadTop(url, this);
    }

    /**
     * Must be set before the first url load; once getImageLoader has cached a loader, the new
     * factory is not used.
     */
    public void setImageLoaderFactory(ImageLoaderFactory factory) {
        mImageLoaderFactory = factory;
    }

    /**
     * Routes the single-argument form through the two-argument one so the skin helper is also told
     * of the new appearance.
     */
    @Override
    public void setTextAppearance(int resId) {
        setTextAppearance(getContext(), resId);
    }


    @Override
    public void setTextAppearance(Context context, int resid) {
        // The helper is notified only after super has applied the appearance.
        super.setTextAppearance(context, resid);
        if (compatPowerTextHelper != null) {
            compatPowerTextHelper.onSetTextAppearance(context, resid);
        }
    }

    /**
     * Per-side state: the current drawable and its target size, where 0 in either dimension means
     * use the drawable's intrinsic size.
     */
    public static class DrawableHolder {
        Drawable  drawable;
        int width;
        int height;
    }


    /**
     * Called by the url overloads of the setDrawable methods with the view itself, one method per
     * side.
     */
    public interface ImageLoader {
        void loadBottom(String url, PowerTextView textView);

        void loadLeft(String url, PowerTextView textView);

        void loadRight(String url, PowerTextView textView);

        void loadTop(String url, PowerTextView textView);
    }

    /**
     * Supplies the loader that getImageLoader caches; a null result makes it use
     * DefaultImageLoader instead.
     */
    public interface ImageLoaderFactory {
        ImageLoader createImageLoader();
    }

}
