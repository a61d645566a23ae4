/* Stand-in for Lottie's internals as renamed into com.belnevio.sports: the keys of the values a callback may replace. */
package com.belnevio.sports;

import android.graphics.ColorFilter;

public final class AnimationProperties {
    public static final Integer COLOR = 1;
    public static final ColorFilter COLOR_FILTER = new ColorFilter();

    private AnimationProperties() {
    }
}
