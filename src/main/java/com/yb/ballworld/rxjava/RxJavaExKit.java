package com.yb.ballworld.rxjava;

import com.belnevio.sports.AndroidMainThread;
import com.belnevio.sports.RxSchedulers;
import com.belnevio.sports.ThreadTask;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/** Runs a ThreadTask: doInThread on the io scheduler, doInUIThread with its result on the main thread. */
public class RxJavaExKit {

    public static <I, O> Disposable execute(ThreadTask<I, O> task) {
        return Observable.fromCallable(() -> task.doInThread(task.getInput()))
                .subscribeOn(RxSchedulers.io())
                .observeOn(AndroidMainThread.scheduler())
                .subscribe(task::doInUIThread, Throwable::printStackTrace);
    }
}
