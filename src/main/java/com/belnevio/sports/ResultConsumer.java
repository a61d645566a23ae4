package com.belnevio.sports;

import io.reactivex.functions.Consumer;

/** Takes each result of a stream (handed to subscribe). */
public interface ResultConsumer<T> extends Consumer<T> {
}
