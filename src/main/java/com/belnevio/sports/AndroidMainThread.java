package com.belnevio.sports;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** The main (UI) thread as a scheduler. */
public final class AndroidMainThread {

    private AndroidMainThread() {
    }

    public static Scheduler scheduler() {
        return AndroidSchedulers.mainThread();
    }
}
