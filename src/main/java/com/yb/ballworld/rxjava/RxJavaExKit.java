package com.yb.ballworld.rxjava;

import com.belnevio.sports.ThreadTask;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** Runs a ThreadTask: doInThread on the io scheduler, doInUIThread with its result on the main thread. */
public class RxJavaExKit {

    public static <I, O> Disposable execute(ThreadTask<I, O> task) {
        return Observable.fromCallable(() -> task.doInThread(task.getInput()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(task::doInUIThread, Throwable::printStackTrace);
    }
}
