package com.belnevio.sports;

import io.reactivex.disposables.Disposable;

/** An observer of an {@link ApiObservable}: its subscription handle, values, failure and end. */
public abstract class ApiObserver<T> {

    public abstract void onSubscribe(Disposable d);

    public abstract void onNext(T t);

    public abstract void onError(Throwable e);

    public abstract void onComplete();
}
