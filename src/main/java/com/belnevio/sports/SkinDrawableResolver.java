package com.belnevio.sports;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** A drawable of the current skin; the app ships one skin, so the theme's own resource. */
public class SkinDrawableResolver {

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
