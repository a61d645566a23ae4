package com.belnevio.sports;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.yb.ballworld.skin.SkinManager;

/**
 * Resolves colours and drawables for the current skin. The app ships one skin, so these are the
 * theme's own resources.
 */
public class ColorResolver {

    private static final ColorResolver INSTANCE = new ColorResolver();

    public static ColorResolver getInstance() {
        return INSTANCE;
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static ColorStateList getColorStateList(Context context, int colorRes) {
        return ContextCompat.getColorStateList(context, colorRes);
    }

    /** Whether the current skin is the dark one. */
    public boolean isDarkMode() {
        return SkinManager.getInstance().isDarkMode();
    }

    /** A drawable of the current skin, resolved with the application context. */
    public Drawable loadDrawable(int drawableRes) {
        return ContextCompat.getDrawable(AppContext.getContext(), drawableRes);
    }

    /** Gives the text view the text appearance and the colour of the current skin. */
    public static void applyTextStyle(android.widget.TextView view, int styleRes, int colorRes) {
        androidx.core.widget.TextViewCompat.setTextAppearance(view, styleRes);
        view.setTextColor(getColor(view.getContext(), colorRes));
    }
}
