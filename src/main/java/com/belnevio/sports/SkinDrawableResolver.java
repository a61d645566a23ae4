package com.belnevio.sports;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.yb.ballworld.skin.SkinManager;

/**
 * Drawables of the current skin: while a skin the user picked is on, a drawable named
 * "&lt;name&gt;_&lt;skin name&gt;" stands in for "&lt;name&gt;" where the app has one.
 */
public final class SkinDrawableResolver {

    private SkinDrawableResolver() {
    }

    public static int getDrawableResId(Context context, int resId) {
        SkinBean skin = SkinManager.getInstance().getCurrentSkin();
        if (skin == null || SkinResourceIds.normalize(resId) == 0) {
            return resId;
        }
        Resources res = context.getResources();
        int skinned = res.getIdentifier(res.getResourceEntryName(resId) + "_" + skin.name,
                res.getResourceTypeName(resId), res.getResourcePackageName(resId));
        return skinned != 0 ? skinned : resId;
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ColorResolver.getDrawable(context, getDrawableResId(context, resId));
    }
}
