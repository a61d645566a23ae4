package com.belnevio.sports;

import android.view.View;

/**
 * View helpers.
 */
public class ViewUtils {

    /** Sets the visibility of a view that may be null. */
    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}
