/* Stand-in for Lottie (com.airbnb.lottie), not served here: a stroke colour: a start and an end colour over the animation. */
package com.airbnb.lottie.model.animatable;

import com.belnevio.sports.BaseKeyframeAnimation;
import com.belnevio.sports.IntegerKeyframeAnimation;

public class AnimatableColorValue {
    private final int start;
    private final int end;

    public AnimatableColorValue(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimation(start, end);
    }
}
