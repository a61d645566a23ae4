/* Stand-in for RxLife (com.rxjava.rxlife, not served): binds a stream's subscription to a Scope. */
package com.rxjava.rxlife;

import io.reactivex.ObservableConverter;

public final class RxLife {

    private RxLife() {
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> as(Scope scope) {
        return upstream -> new ObservableLife<>(upstream, scope);
    }
}
