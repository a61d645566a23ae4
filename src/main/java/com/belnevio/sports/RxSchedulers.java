package com.belnevio.sports;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Background schedulers. */
public final class RxSchedulers {

    private RxSchedulers() {
    }

    /** For network and disk work. */
    public static Scheduler io() {
        return Schedulers.io();
    }
}
