package com.belnevio.sports;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The background scheduler for requests.
 */
public class RxSchedulers {

    public static Scheduler io() {
        return Schedulers.io();
    }
}
