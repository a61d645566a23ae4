package com.belnevio.sports;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The main thread's scheduler.
 */
public class AndroidMainThread {

    public static Scheduler scheduler() {
        return AndroidSchedulers.mainThread();
    }
}
