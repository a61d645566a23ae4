package com.belnevio.sports;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * A stream of values (an RxJava Observable) whose failures reach the subscriber as ApiException
 * and whose subscriptions are {@link Disposable} handles.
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

    public Disposable subscribe(Consumer<? super T> onNext) {
        return source.subscribe(onNext);
    }

    public Disposable subscribe(Consumer<? super T> onNext, RxConsumer onError) {
        return source.subscribe(onNext, onError::accept);
    }

    /** The pair's values combined once both have arrived; a failure of either fails the result. */
    public static <A, B, R> ApiObservable<R> zip(ApiObservable<A> a, ApiObservable<B> b, io.reactivex.functions.BiFunction<? super A, ? super B, ? extends R> zipper) {
        return new ApiObservable<>(Observable.zip(a.source, b.source, zipper));
    }

    public static <T> ApiObservable<T> just(T value) {
        return new ApiObservable<>(Observable.just(value));
    }

    public static <T> ApiObservable<T> empty() {
        return new ApiObservable<>(Observable.empty());
    }

    /** The values of the three as they arrive. */
    public static <T> ApiObservable<T> merge(ApiObservable<? extends T> a, ApiObservable<? extends T> b, ApiObservable<? extends T> c) {
        return new ApiObservable<>(Observable.merge(a.source, b.source, c.source));
    }

    /** 0, 1, 2, … one per period, the first after one period. */
    public static ApiObservable<Long> interval(long period, TimeUnit unit) {
        return new ApiObservable<>(Observable.interval(period, unit));
    }

    /** On a failure, goes on with the other stream. */
    public ApiObservable<T> onErrorResumeNext(ApiObservable<? extends T> next) {
        return new ApiObservable<>(source.onErrorResumeNext(next.source));
    }

    public <R> ApiObservable<R> flatMap(Function<? super T, ApiObservable<R>> mapper) {
        return new ApiObservable<>(source.flatMap(value -> mapper.apply(value).source));
    }

    /** The stream handed to a converter (e.g. one that binds it to a lifecycle). */
    public <R> R as(io.reactivex.ObservableConverter<T, ? extends R> converter) {
        return source.as(converter);
    }

    public void subscribe(ApiObserver<? super T> observer) {
        source.subscribe(new io.reactivex.Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(T t) {
                observer.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
