/* Stand-in for Lottie's internals as renamed into com.belnevio.sports: an animated int (a colour) from a start to an end value. */
package com.belnevio.sports;

public class IntegerKeyframeAnimation extends BaseKeyframeAnimation<Integer, Integer> {
    private final int start;
    private final int end;

    public IntegerKeyframeAnimation(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getIntValue() {
        return valueCallback != null ? valueCallback.getValue() : progress < 1f ? start : end;
    }

    @Override
    public Integer getValue() {
        return getIntValue();
    }
}
