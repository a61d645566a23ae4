package com.belnevio.sports;

/** An observer of an {@link ApiObservable}: its subscription handle, values, failure and end. */
public abstract class ApiObserver<T> {

    public abstract void onSubscribe(ImageRequestTag d);

    public abstract void onNext(T t);

    public abstract void onError(Throwable e);

    public abstract void onComplete();
}
