package com.belnevio.sports;

/** The end of a request: its data, or the failure's code and message. Called on the main thread. */
public interface ResultCallback<T> {

    void onSuccess(T data);

    void onFailed(int code, String msg);

    /** False once the screen or view model the answer was meant for is gone: it is then dropped. */
    default boolean isActive() {
        return true;
    }
}
