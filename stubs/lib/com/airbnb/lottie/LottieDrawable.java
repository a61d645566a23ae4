/* Stand-in for Lottie (com.airbnb.lottie), not served here: the drawable an animation draws into; counts the redraws asked of it. */
package com.airbnb.lottie;

public class LottieDrawable {
    public int invalidations;

    public void invalidateSelf() {
        invalidations++;
    }
}
