package com.belnevio.sports;

import io.reactivex.functions.Consumer;

/** Receives the values of an {@link ApiObservable}. */
public interface ValueConsumer<T> extends Consumer<T> {
}
