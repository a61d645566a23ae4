package com.belnevio.sports;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * A stream of values (an RxJava Observable) whose failures reach the subscriber as ApiException
 * and whose subscriptions are {@link ImageRequestTag} handles.
 */
public final class ApiObservable<T> {

    private final Observable<T> source;

    public ApiObservable(Observable<T> source) {
        this.source = source;
    }

    public ApiObservable<T> subscribeOn(Scheduler scheduler) {
        return new ApiObservable<>(source.subscribeOn(scheduler));
    }

    public ApiObservable<T> observeOn(Scheduler scheduler) {
        return new ApiObservable<>(source.observeOn(scheduler));
    }

    public <R> ApiObservable<R> map(Function<? super T, ? extends R> mapper) {
        return new ApiObservable<>(source.map(mapper));
    }

    public ApiObservable<T> throttleFirst(long window, TimeUnit unit) {
        return new ApiObservable<>(source.throttleFirst(window, unit));
    }

    public ImageRequestTag subscribe(Consumer<? super T> onNext) {
        return ImageRequestTag.of(source.subscribe(onNext));
    }

    public ImageRequestTag subscribe(Consumer<? super T> onNext, RxConsumer onError) {
        return ImageRequestTag.of(source.subscribe(onNext, onError::accept));
    }

    /** The pair's values combined once both have arrived; a failure of either fails the result. */
    public static <A, B, R> ApiObservable<R> zip(ApiObservable<A> a, ApiObservable<B> b, io.reactivex.functions.BiFunction<? super A, ? super B, ? extends R> zipper) {
        return new ApiObservable<>(Observable.zip(a.source, b.source, zipper));
    }
}
