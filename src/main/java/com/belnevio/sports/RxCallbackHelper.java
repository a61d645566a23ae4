package com.belnevio.sports;

/** Hands a failure to an {@link RxConsumer} as an ApiException. */
public final class RxCallbackHelper {

    private RxCallbackHelper() {
    }

    /** The untyped form of accept: the value is the failure. */
    public static void acceptValue(RxConsumer consumer, Object failure) throws Exception {
        consumer.accept((Throwable) failure);
    }

    public static void acceptError(RxConsumer consumer, Throwable throwable) throws Exception {
        consumer.onError(ApiException.of(throwable));
    }
}
