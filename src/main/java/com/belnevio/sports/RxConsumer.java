package com.belnevio.sports;

/**
 * The error end of {@link ApiObservable#subscribe(io.reactivex.functions.Consumer, RxConsumer)}:
 * every failure arrives as an ApiException (the server's code and message, or one made from the
 * network or parse failure).
 */
public interface RxConsumer {

    void onError(ApiException e) throws Exception;

    default void accept(Object failure) throws Exception {
        RxCallbackHelper.acceptValue(this, failure);
    }

    default void accept(Throwable throwable) throws Exception {
        RxCallbackHelper.acceptError(this, throwable);
    }
}
