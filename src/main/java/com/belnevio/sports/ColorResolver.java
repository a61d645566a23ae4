package com.belnevio.sports;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Resolves colours and drawables for the current skin. The app ships one skin, so these are the
 * theme's own resources.
 */
public class ColorResolver {

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
