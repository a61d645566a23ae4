/* Stand-in for Lottie (com.airbnb.lottie), not served here: a layer: the animations added to it follow its progress. */
package com.airbnb.lottie.model.layer;

import com.belnevio.sports.BaseKeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

public class BaseLayer {
    public final List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>();

    public void addAnimation(BaseKeyframeAnimation<?, ?> animation) {
        animations.add(animation);
    }

    public void setProgress(float progress) {
        for (BaseKeyframeAnimation<?, ?> animation : animations) {
            animation.setProgress(progress);
        }
    }
}
