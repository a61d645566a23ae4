package com.belnevio.sports;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

/** View events as streams (RxBinding). */
public final class RxViewHelper {

    private RxViewHelper() {
    }

    /** Each click of the view; call on the main thread. */
    public static ApiObservable<Object> clicks(View view) {
        return new ApiObservable<>(RxView.clicks(view));
    }
}
