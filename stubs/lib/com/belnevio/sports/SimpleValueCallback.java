/* Stand-in for Lottie's internals as renamed into com.belnevio.sports: an animation whose value always comes from a value callback. */
package com.belnevio.sports;

public class SimpleValueCallback<K, A> extends BaseKeyframeAnimation<K, A> {

    public SimpleValueCallback(LottieValueCallback<A> callback) {
        setValueCallback(callback);
    }

    @Override
    public A getValue() {
        return valueCallback.getValue();
    }
}
