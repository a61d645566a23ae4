package com.yb.ballworld.baselib.utils;

/**
 * Small shared helpers.
 */
public class Utils {

    /** A value handed back later. */
    public interface Callback<T> {
        void onCall(T t);
    }
}
