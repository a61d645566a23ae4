/* Stand-in for Lottie's internals as renamed into com.belnevio.sports: an animated value: it follows the progress, or a value callback, and tells its listeners when it changes. */
package com.belnevio.sports;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation<K, A> {

    public interface AnimationListener {
        void onValueChanged();
    }

    private final List<AnimationListener> listeners = new ArrayList<>();
    protected float progress;
    protected LottieValueCallback<A> valueCallback;

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public void setValueCallback(LottieValueCallback<A> callback) {
        valueCallback = callback;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        for (AnimationListener listener : listeners) {
            listener.onValueChanged();
        }
    }

    public abstract A getValue();
}
