/* Stand-in for Lottie's internals as renamed into com.belnevio.sports: a value given in place of an animated one. */
package com.belnevio.sports;

public class LottieValueCallback<T> {
    private final T value;

    public LottieValueCallback(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
